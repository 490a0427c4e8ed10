/*
 * Robolectric tests of the song list page, driven through Ui. Each test writes empty files into
 * the Music folder, sets the activity up, and takes the page as the content view's first child.
 * Touches are MotionEvents sent straight to the page, at points built from a 50 dp header, 56 dp
 * rows, and an index bar at the right edge whose slots are itemHeight tall. After each touch the
 * main looper is drained so that posted work finishes before the asserts.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import free.music.player.devani.Devani_Infotech_linedeer.player.Ui;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SongListViewTest {
    private ActivityController<Ui> ui;
    private SongListView view;

    /** Puts the named files in the Music folder, then opens Ui over it. */
    private void open(String... files) throws Exception {
        File music = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC);
        // The folder may not exist on a fresh test file system. The files are left empty because
        // SongAdapter reads only their names.
        music.mkdirs();
        for (String name : files) {
            new File(music, name).createNewFile();
        }
        // setup drives the activity through create, start and resume, so the page has already been
        // told it is shown.
        this.ui = Robolectric.buildActivity(Ui.class).setup();
        idle();
        this.view = (SongListView) ((ViewGroup) this.ui.get().findViewById(android.R.id.content)).getChildAt(0);
    }

    /** Four songs in each of the sections #, A, B, C, D, E and F: 28 rows. */
    private void openManySongs() throws Exception {
        ArrayList<String> files = new ArrayList<>();
        // 1 sorts before the letters and lands in #. The mixed case checks the case-blind sort,
        // giving sections that start at rows 0, 4, 8, 12, 16, 20 and 24.
        for (String start : new String[] {"1", "a", "B", "c", "D", "e", "F"}) {
            for (int i = 1; i <= 4; i++) {
                files.add(start + "song" + i + ".mp3");
            }
        }
        open(files.toArray(new String[0]));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A touch on the song list page, at x, y from its top left corner. */
    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // The event is dispatched to the page itself, so x and y are measured from the page's top
        // left corner.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        this.view.dispatchTouchEvent(event);
        event.recycle();
        idle();
    }

    private void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    private void tapRow(int row) {
        // This is the centre of the row: header plus whole rows plus half a row. Row 2 is 50 + 112
        // + 28, which is 190 dp down, and the x of 100 dp is in the title area.
        tap(Ui.metrics.dp(100), Ui.metrics.dp(50) + Ui.metrics.dp(56) * row + Ui.metrics.dp(28));
    }

    /** The search button and both back buttons sit at the header's right end. */
    private void tapHeaderRight() {
        // This point is 20 dp in from the right edge, at the header's vertical middle.
        tap(this.view.viewWidth - Ui.metrics.dp(20), Ui.metrics.dp(25));
    }

    /** A touch at y on the index bar, from the bar's top. */
    private void touchIndexBar(int action, float y) {
        // 7 dp in from the right edge lands on the bar, and the 50 dp header is added so that y
        // counts from the bar's top.
        touch(action, this.view.viewWidth - Ui.metrics.dp(7), Ui.metrics.dp(50) + y);
    }

    /** The page's child of the given type, or null when it has none. */
    private <T extends View> T child(Class<T> type) {
        for (int i = 0; i < this.view.getChildCount(); i++) {
            if (type.isInstance(this.view.getChildAt(i))) {
                return type.cast(this.view.getChildAt(i));
            }
        }
        return null;
    }

    private ArrayList<String> titles() {
        ArrayList<String> titles = new ArrayList<>();
        for (int i = 0; i < this.view.adapter.getCount(); i++) {
            titles.add(SongAdapter.title((File) this.view.adapter.getItem(i)));
        }
        return titles;
    }

    private ArrayList<String> indexLabels() {
        ArrayList<String> labels = new ArrayList<>();
        for (int i = 0; i < this.view.indexScrollBar.getChildCount(); i++) {
            // Each child of the index bar is a TextLabel for one section, in order.
            labels.add(((TextLabel) this.view.indexScrollBar.getChildAt(i)).text);
        }
        return labels;
    }

    @Test
    public void showsTheMusicFolderSortedInSections() throws Exception {
        // notes.txt has no audio extension and is left out. 2night starts with a digit and goes to
        // #.
        open("beta.mp3", "Alpha.ogg", "apple.m4a", "2night.wav", "Cello.flac", "notes.txt");
        assertEquals(Arrays.asList("2night", "Alpha", "apple", "beta", "Cello"), titles());
        assertEquals(Arrays.asList("#", "A", "B", "C"), indexLabels());
        // B starts at row 3, after 2night, Alpha and apple.
        assertEquals(Integer.valueOf(3), this.view.adapter.sectionPositions.get("B"));
        SongAdapter.SongRow first = (SongAdapter.SongRow) this.view.listView.getChildAt(0);
        assertEquals("#", first.section);
        assertEquals("#", this.view.letterBubble.letter);
        // With songs present, the letter bubble is fully shown and the empty view is hidden.
        assertEquals(1.0f, this.view.letterBubble.getAlpha(), 0.0f);
        assertEquals(0.0f, this.view.emptyView.getAlpha(), 0.0f);
    }

    @Test
    public void anEmptyFolderShowsTheEmptyView() throws Exception {
        open();
        assertEquals(0, this.view.adapter.getCount());
        assertEquals(0, this.view.indexScrollBar.getChildCount());
        assertEquals(1.0f, this.view.emptyView.getAlpha(), 0.0f);
        assertEquals(0.0f, this.view.letterBubble.getAlpha(), 0.0f);
    }

    @Test
    public void indexBarJumpsToTheTouchedSection() throws Exception {
        openManySongs();
        float slot = this.view.itemHeight;
        // A tap on B's slot jumps on release, with the overlay up while the finger is down.
        touchIndexBar(MotionEvent.ACTION_DOWN, slot * 2.5f);
        assertEquals(0, this.view.listView.getFirstVisiblePosition());
        LetterOverlay overlay = child(LetterOverlay.class);
        assertEquals("B", overlay.letter);
        touchIndexBar(MotionEvent.ACTION_UP, slot * 2.5f);
        // B's four songs start at row 8.
        assertEquals(8, this.view.listView.getFirstVisiblePosition());
        assertNull(overlay.getParent());
        // A drag past 10 dp jumps at once, to each section it crosses.
        touchIndexBar(MotionEvent.ACTION_DOWN, slot * 0.5f);
        // 4.5 slots is in D's slot, whose songs start at row 16.
        touchIndexBar(MotionEvent.ACTION_MOVE, slot * 4.5f);
        assertEquals(1.0f, overlay.getAlpha(), 0.0f);
        assertEquals("D", overlay.letter);
        assertEquals(16, this.view.listView.getFirstVisiblePosition());
        // Moving back to 3.5 slots lands in C, at row 12.
        touchIndexBar(MotionEvent.ACTION_MOVE, slot * 3.5f);
        assertEquals(12, this.view.listView.getFirstVisiblePosition());
        touchIndexBar(MotionEvent.ACTION_CANCEL, slot * 3.5f);
        assertNull(overlay.getParent());
    }

    @Test
    public void aTouchBelowTheLastSlotJumpsNowhere() throws Exception {
        openManySongs();
        // Seven slots down is just past F's slot, the last one, so the list does not move.
        touchIndexBar(MotionEvent.ACTION_DOWN, this.view.itemHeight * 7);
        touchIndexBar(MotionEvent.ACTION_UP, this.view.itemHeight * 7);
        assertEquals(0, this.view.listView.getFirstVisiblePosition());
    }

    @Test
    public void searchFiltersTheListAndItsIndexUntilClosed() throws Exception {
        openManySongs();
        tapHeaderRight();
        SearchField field = child(SearchField.class);
        // Each append changes the text and filters again. song2 matches exactly one song per
        // section.
        field.append("song");
        field.append("2");
        assertEquals(Arrays.asList("1song2", "asong2", "Bsong2", "csong2", "Dsong2", "esong2", "Fsong2"), titles());
        assertEquals(Arrays.asList("#", "A", "B", "C", "D", "E", "F"), indexLabels());
        // song2x matches nothing, so the list, its index and the empty view all follow.
        field.append("x");
        assertEquals(0, this.view.adapter.getCount());
        assertEquals(1.0f, this.view.emptyView.getAlpha(), 0.0f);
        assertEquals(0, this.view.indexScrollBar.getChildCount());
        // The second tap on the header's right end hits the search bar's back button.
        tapHeaderRight();
        assertNull(child(SearchField.class));
        assertNull(this.view.selectionBar);
        assertEquals(28, this.view.adapter.getCount());
        assertEquals(7, this.view.indexScrollBar.getChildCount());
        assertEquals(0.0f, this.view.emptyView.getAlpha(), 0.0f);
    }

    @Test
    public void tapsSelectSongsUntilTheBarIsClosed() throws Exception {
        openManySongs();
        tapRow(0);
        assertEquals(1, this.view.adapter.getSelectedCount());
        // The label text is compared exactly, spacing included, and its singular and plural forms
        // differ.
        assertEquals("( 1 ) SONG SELECTED", this.view.selectionLabel.text);
        tapRow(2);
        assertEquals(2, this.view.adapter.getSelectedCount());
        assertEquals("( 2 )  SONGS SELECTED", this.view.selectionLabel.text);
        // A second tap on row 0 deselects it.
        tapRow(0);
        assertEquals(1, this.view.adapter.getSelectedCount());
        // The right end now holds the selection bar's back button. Closing the bar clears the
        // selection and removes both the bar and its label.
        tapHeaderRight();
        assertEquals(0, this.view.adapter.getSelectedCount());
        assertNull(this.view.selectionBar);
        assertTrue(this.view.indexOfChild(this.view.selectionLabel) < 0);
    }

    @Test
    public void hidingThePageClosesItsSearchAndShowingItRestoresTheScroll() throws Exception {
        openManySongs();
        tapHeaderRight();
        // Pausing hides the page, and that closes the open search.
        this.ui.pause();
        assertNull(child(SearchField.class));
        assertNull(this.view.selectionBar);
        assertEquals(28, this.view.adapter.getCount());
        this.ui.resume();
        idle();
        // This leaves row 9 first on screen, 20 dp above the list's top.
        this.view.listView.setSelectionFromTop(9, -Ui.metrics.dp(20));
        idle();
        this.ui.pause();
        // The scroll is reset while paused, so the later assert only passes if showing the page
        // puts back both row 9 and its offset.
        this.view.listView.setSelection(0);
        this.ui.resume();
        idle();
        View first = this.view.listView.getChildAt(0);
        assertEquals(9, this.view.listView.getFirstVisiblePosition());
        assertEquals(-Ui.metrics.dp(20), (int) first.getY());
    }
}
