/*
 * Lists the audio files found directly in the public Music folder, sorted by title without regard
 * to case, and serves a filtered view of them to a list. filter rebuilds the visible songs and
 * sectionPositions together, so each section's entry points at its first visible row. getView uses
 * that map to show the letter only on that row. The selection is a set of files shared with the
 * rows: a row toggles it on tap and is painted green while its file is in it.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import free.music.player.devani.Devani_Infotech_linedeer.player.Ui;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;

/**
 * The audio files in the device's Music folder, sorted by title, with the first row of each
 * section and the songs that are selected.
 */
public class SongAdapter extends BaseAdapter {
    /**
     * Each extension is matched against the lower-cased end of the name, so SONG.MP3 counts and
     * notes.txt does not.
     */
    private static final String[] EXTENSIONS = {".mp3", ".m4a", ".ogg", ".wav", ".flac"};
    private final ArrayList<File> allSongs = new ArrayList<>();
    private final ArrayList<File> songs = new ArrayList<>();
    private final HashSet<File> selected = new HashSet<>();
    /** Each section's letter and the row it starts at. */
    public final HashMap<String, Integer> sectionPositions = new HashMap<>();

    public SongAdapter() {
        // listFiles does not descend into subfolders. It returns null when the folder is missing
        // or unreadable, and the list then stays empty.
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).listFiles();
        if (files != null) {
            for (File file : files) {
                for (String extension : EXTENSIONS) {
                    if (file.getName().toLowerCase(Locale.ROOT).endsWith(extension)) {
                        this.allSongs.add(file);
                        break;
                    }
                }
            }
        }
        // Sorting happens once, here. filter walks allSongs in this order, so every filtered list
        // stays sorted.
        Collections.sort(this.allSongs, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return String.CASE_INSENSITIVE_ORDER.compare(title(a), title(b));
            }
        });
        resetFilter();
    }

    static String title(File song) {
        String name = song.getName();
        // The title drops only the last extension, so a.b.mp3 gives a.b. Every listed file ends in
        // an extension, so a dot is always found.
        return name.substring(0, name.lastIndexOf('.'));
    }

    static String section(String title) {
        // A title that is empty (a file named .mp3) or starts with a digit or symbol goes to #. So
        // 2night gives #, and apple gives A.
        if (title.isEmpty() || !Character.isLetter(title.charAt(0))) {
            return "#";
        }
        return title.substring(0, 1).toUpperCase(Locale.ROOT);
    }

    /** Keeps the songs whose titles contain the text, ignoring case. */
    public void filter(String text) {
        // Both sides are lower-cased with Locale.ROOT, which makes contains ignore case. An empty
        // query matches every song.
        String query = text.toLowerCase(Locale.ROOT);
        this.songs.clear();
        this.sectionPositions.clear();
        for (File song : this.allSongs) {
            String title = title(song);
            if (title.toLowerCase(Locale.ROOT).contains(query)) {
                // putIfAbsent keeps the first row of each section. For 2night, Alpha, apple, beta,
                // the map becomes # to 0, A to 1 and B to 3.
                this.sectionPositions.putIfAbsent(section(title), this.songs.size());
                this.songs.add(song);
            }
        }
        notifyDataSetChanged();
    }

    public void resetFilter() {
        filter("");
    }

    public void onSelectionChanged() {
        notifyDataSetChanged();
    }

    public int getSelectedCount() {
        return this.selected.size();
    }

    public void clearSelection() {
        // This does not notify the list. Selected rows keep their green until something redraws
        // them.
        this.selected.clear();
    }

    @Override
    public int getCount() {
        return this.songs.size();
    }

    @Override
    public Object getItem(int position) {
        return this.songs.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever filter changes the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused only if it is a SongRow.
        SongRow row = convertView instanceof SongRow ? (SongRow) convertView : new SongRow(parent.getContext());
        row.song = this.songs.get(position);
        row.title = title(row.song);
        row.section = section(row.title);
        // filter put this row's section into the map from the same list, so the lookup is never
        // null. With A starting at 1, row 2 (apple) gets false and shows no letter.
        row.setChar(this.sectionPositions.get(row.section) == position);
        return row;
    }

    /**
     * One song: its section's letter, when shown, then its title. A tap selects it, or deselects
     * it when it is selected.
     */
    public class SongRow extends View {
        public String section;
        /**
         * The tests compute row centres from this 56 dp height.
         */
        public int viewHeight = Ui.metrics.dp(56);
        File song;
        String title;
        private boolean showChar;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        SongRow(Context context) {
            super(context);
            setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, this.viewHeight));
            this.paint.setColor(Color.WHITE);
            this.paint.setTextSize((float) Ui.metrics.dp(16));
            setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // remove returns false when the song was not selected, so a single call tells
                    // whether to add it instead.
                    if (!SongAdapter.this.selected.remove(SongRow.this.song)) {
                        SongAdapter.this.selected.add(SongRow.this.song);
                    }
                    SongAdapter.this.onSelectionChanged();
                }
            });
        }

        public void setChar(boolean show) {
            this.showChar = show;
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (SongAdapter.this.selected.contains(this.song)) {
                canvas.drawColor(0xFF2E7D32);
            }
            // ascent is negative, so this puts the text's middle at the row's middle.
            float baseline = (this.viewHeight - this.paint.ascent() - this.paint.descent()) / 2.0f;
            if (this.showChar) {
                canvas.drawText(this.section, (float) Ui.metrics.dp(10), baseline, this.paint);
            }
            // Titles start at 40 dp, leaving the first 40 dp for the section letter drawn at 10
            // dp.
            canvas.drawText(this.title, (float) Ui.metrics.dp(40), baseline, this.paint);
        }
    }
}
