/*
 * Shows a scrollable, sectioned song list with a letter bubble that tracks the top row's section,
 * a right-hand index bar for jumping between sections, a search mode and a multi-selection mode.
 * The adapter's sectionPositions map feeds both the sorted key list and the index labels, so
 * rebuildIndex must run again whenever filtering changes that map. Search and selection each add
 * header views and push a SelectionListener on Ui.backStack whose onClosed removes those views;
 * the shared selectionBar field is non-null while either mode is open. Search and back clicks may
 * first show an interstitial, and the stored actionMode tells the ad's close callback which action
 * to finish.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import free.music.player.devani.Devani_Infotech_linedeer.player.Ui;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class SongListView extends BaseLayout {
    /**
     * Section index last picked on the index bar, or -1 when none is picked; reset to -1 on each
     * touch down and touch up.
     */
    int fastScrollIndex;
    ListView listView;
    SongAdapter adapter;
    /**
     * Section keys sorted by String.compareTo, so index i matches the i-th label on the index bar;
     * set to null when an index-bar touch ends and rebuilt on the next touch down.
     */
    ArrayList<String> sortedKeys;
    IndexScrollBar indexScrollBar;
    LetterBubble letterBubble;
    TextLabel titleView;
    /**
     * Adapter position and pixel offset of the first visible row, written by the scroll listener
     * and used by onPageShown to restore the scroll position.
     */
    int firstVisible;
    int firstOffset;
    /**
     * Height in px given to each index label; dividing a touch's y by it gives the section index.
     */
    float itemHeight;
    RippleButton emptyView;
    /**
     * Header bar of the selection or search mode; non-null while either mode is open, and set back
     * to null by that mode's onClosed.
     */
    RippleButton selectionBar;
    TextLabel selectionLabel;
    /**
     * Two interstitial objects; the first is tried before the second whenever an action may be
     * preceded by an ad.
     */
    private com.facebook.ads.InterstitialAd interstitialAd;
    private InterstitialAd gInterstitialAd;

    // What follows a closed interstitial: 0 opens the search field, 1 and 2 pop the back stack
    private int actionMode;
    Panel listBackground;
    RippleButton searchButton;
    RippleButton navButton;

    /**
     * Builds all child views for a w by h page: a 50 dp header on top, the list below it narrowed
     * by 14 dp, and the 14 dp index bar filling that gap at the right edge. The y argument is only
     * passed on to the base layout. Children added later are drawn over earlier ones by default,
     * so the bubble, header, buttons and empty view sit above the list.
     */
    public SongListView(Context context, int w, int h, int y) {
        super(context, w, h, y);
        this.fastScrollIndex = -1;
        this.interstitialAd = new com.facebook.ads.InterstitialAd(context, AppConfig.interstitialAdId1);
        // Ads are requested only when AppConfig.adsEnabled is set; the click handlers run their
        // action at once whenever neither ad reports itself loaded.
        if (AppConfig.adsEnabled) {
            this.interstitialAd.loadAd();
            try {
                this.interstitialAd.setAdListener(new com.facebook.ads.InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(com.facebook.ads.Ad ad) {
                    }

                    @Override
                    public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError error) {
                    }

                    @Override
                    public void onAdLoaded(com.facebook.ads.Ad ad) {
                    }

                    @Override
                    public void onAdClicked(com.facebook.ads.Ad ad) {
                    }

                    @Override
                    public void onLoggingImpression(com.facebook.ads.Ad ad) {
                    }

                    @Override
                    public void onInterstitialDismissed(com.facebook.ads.Ad ad) {
                        // Finishes the action the click stored before showing the ad, then loads a
                        // fresh ad so a later click can show one.
                        if (SongListView.this.actionMode == 0) {
                            SongListView.this.showSearchField();
                        } else if (SongListView.this.actionMode == 1) {
                            Ui.backStack.pop();
                        } else if (SongListView.this.actionMode == 2) {
                            Ui.backStack.pop();
                        }
                        SongListView.this.interstitialAd.loadAd();
                    }
                });
            } catch (Exception e) {
            }
        }
        this.gInterstitialAd = new InterstitialAd(context);
        if (AppConfig.adsEnabled) {
            try {
                this.gInterstitialAd.setAdUnitId(AppConfig.gInterstitialAdId1);
                this.gInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                    }

                    @Override
                    public void onAdClosed() {
                        if (SongListView.this.actionMode == 0) {
                            SongListView.this.showSearchField();
                        } else if (SongListView.this.actionMode == 1) {
                            Ui.backStack.pop();
                        } else if (SongListView.this.actionMode == 2) {
                            Ui.backStack.pop();
                        }
                        // Requests the next Google ad so the following click can show it.
                        SongListView.this.requestAd();
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        super.onAdFailedToLoad(errorCode);
                    }
                });
                // First request for the Google ad; later requests come from onAdClosed.
                requestAd();
            } catch (Exception e) {
            }
        }
        this.listBackground = new Panel(context, w, h - Ui.metrics.dp(50));
        this.listBackground.setY(Ui.metrics.dp(50));
        this.listView = new ListView(getContext());
        this.listView.setLayoutParams(new FrameLayout.LayoutParams(w - Ui.metrics.dp(14), h - Ui.metrics.dp(50)));
        this.listView.setY(Ui.metrics.dp(50));
        this.listView.setDivider(null);
        this.listView.setBackgroundColor(ThemeColors.color);
        // Each selection change shows or updates the selection bar after the adapter's own
        // handling.
        this.adapter = new SongAdapter() {
            @Override
            public void onSelectionChanged() {
                super.onSelectionChanged();
                SongListView.this.showSelectionBar();
            }
        };
        this.listView.setAdapter(this.adapter);
        addView(this.listView);
        this.letterBubble = new LetterBubble(getContext());
        this.letterBubble.setSize(Ui.metrics.dp(30), 0.0f);
        this.letterBubble.setY(Ui.metrics.dp(50));
        // Large letter shown beside the index bar while the user drags on it; it is attached on
        // touch down and detached on touch up.
        final LetterOverlay overlay = new LetterOverlay(getContext());
        overlay.setClickable(false);
        this.listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                SongListView.this.firstVisible = firstVisibleItem;
                // Rows are cast straight to SongRow, so every view the adapter returns must be
                // one; either child can be null when fewer rows are on screen.
                SongAdapter.SongRow sectionRowFirst = (SongAdapter.SongRow) view.getChildAt(0);
                SongAdapter.SongRow sectionRowNext = (SongAdapter.SongRow) view.getChildAt(1);
                if (sectionRowFirst != null) {
                    float absoluteItemY = sectionRowFirst.getY();
                    // Saved with firstVisible so onPageShown can put this row back at the same
                    // offset.
                    SongListView.this.firstOffset = (int) absoluteItemY;
                    SongListView.this.letterBubble.setChar(sectionRowFirst.section);
                    sectionRowFirst.setChar(false);
                    if (sectionRowNext == null) {
                        SongListView.this.letterBubble.setY(Ui.metrics.dp(50));
                    } else if (sectionRowFirst.section.equals(sectionRowNext.section)) {
                        SongListView.this.letterBubble.setY(Ui.metrics.dp(50));
                    } else {
                        // The next row starts a new section; while the first row's remaining part
                        // is shorter than the bubble, the bubble moves up with it, so the new
                        // section pushes it off. For example, a 60 px row at y -40 leaves 20 px,
                        // less than a 30 px bubble, so the bubble sits at 50 dp minus 40 px.
                        sectionRowNext.setChar(true);
                        if (sectionRowFirst.viewHeight + absoluteItemY < SongListView.this.letterBubble.viewHeight) {
                            SongListView.this.letterBubble.setY(Ui.metrics.dp(50) + sectionRowFirst.getY());
                        } else {
                            SongListView.this.letterBubble.setY(Ui.metrics.dp(50));
                        }
                    }
                }
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }
        });
        // Touch input on the index bar: touch down picks a section without scrolling, moving more
        // than 10 dp shows the overlay and scrolls live, and lifting jumps to the last picked
        // section.
        this.indexScrollBar = new IndexScrollBar(context, Ui.metrics.dp(14), h - Ui.metrics.dp(50)) {
            boolean dragging = false;
            int startY;

            @Override
            public void onTouchDown(MotionEvent event) {
                this.startY = (int) event.getY();
                // Keys are rebuilt on each touch because onTouchUp sets sortedKeys to null.
                SongListView.this.sortedKeys = new ArrayList<>(SongListView.this.adapter.sectionPositions.keySet());
                Collections.sort(SongListView.this.sortedKeys, new Comparator<String>() {
                    @Override
                    public int compare(String o1, String o2) {
                        return compareKeys(o1, o2);
                    }

                    public int compareKeys(String k1, String k2) {
                        return k1.compareTo(k2);
                    }
                });
                SongListView.this.fastScrollIndex = -1;
                // The overlay is attached only if not already present, and stays hidden until a
                // drag begins.
                if (overlay.getParent() == null) {
                    overlay.setAlpha(0.0f);
                    SongListView.this.addView(overlay);
                }
                super.onTouchDown(event);
                // Runs the move logic at the press point to pick the section under the finger;
                // since the finger has not moved, no drag starts and the list does not scroll
                // until touch up.
                onTouchMove(event);
                this.dragging = false;
            }

            @Override
            public void onTouchMove(MotionEvent event) {
                super.onTouchMove(event);
                int viewY = (int) event.getY();
                // Float division, then truncation toward zero: with 26 px labels, y 80 gives index
                // 3, and a y just above the bar such as -5 still gives 0. With no keys the size
                // check below rejects any index.
                int index = (int) (viewY / SongListView.this.itemHeight);
                // Dragging begins once the finger is more than 10 dp from where it went down and
                // is not turned off again during this touch.
                if (!this.dragging && Math.abs(viewY - this.startY) > Ui.metrics.dp(10)) {
                    overlay.setAlpha(1.0f);
                    this.dragging = true;
                }
                // Centers the overlay on the finger, kept 5 dp inside both ends of the bar, then
                // shifted down by the 50 dp header because the bar starts there.
                int overlayY = viewY - (overlay.viewHeight / 2);
                if (overlayY < Ui.metrics.dp(5)) {
                    overlayY = Ui.metrics.dp(5);
                } else if (overlayY > (this.viewHeight - overlay.viewHeight) - Ui.metrics.dp(5)) {
                    overlayY = (this.viewHeight - overlay.viewHeight) - Ui.metrics.dp(5);
                }
                overlay.setY(overlayY + Ui.metrics.dp(50));
                // Work is done only when the finger enters a different valid section, so moves
                // inside one label cause no new scrolling.
                if (index > -1 && index < SongListView.this.sortedKeys.size() && index != SongListView.this.fastScrollIndex) {
                    SongListView.this.fastScrollIndex = index;
                    overlay.setChar(SongListView.this.sortedKeys.get(SongListView.this.fastScrollIndex));
                    if (SongListView.this.fastScrollIndex < 0) {
                        SongListView.this.fastScrollIndex = 0;
                    } else if (SongListView.this.adapter.sectionPositions.size() - 1 < SongListView.this.fastScrollIndex) {
                        SongListView.this.fastScrollIndex = SongListView.this.adapter.sectionPositions.size() - 1;
                    }
                    if (this.dragging) {
                        // Scrolls to the adapter position stored in sectionPositions for the
                        // picked key.
                        SongListView.this.listView.setSelection(SongListView.this.adapter.sectionPositions.get(SongListView.this.sortedKeys.get(SongListView.this.fastScrollIndex)));
                    }
                }
            }

            @Override
            public void onTouchUp(MotionEvent event) {
                super.onTouchUp(event);
                // Jumps to the picked section even after a plain tap, because onTouchDown already
                // picked it.
                if (SongListView.this.fastScrollIndex > -1) {
                    SongListView.this.listView.setSelection(SongListView.this.adapter.sectionPositions.get(SongListView.this.sortedKeys.get(SongListView.this.fastScrollIndex)));
                }
                super.onTouchMove(event);
                // Hides and detaches the overlay and clears the pick and key list; the next touch
                // down builds them again.
                overlay.setAlpha(0.0f);
                SongListView.this.removeView(overlay);
                SongListView.this.fastScrollIndex = -1;
                SongListView.this.sortedKeys = null;
            }
        };
        this.indexScrollBar.setBackgroundColor(AccentColors.color);
        // Placed flush with the right edge, under the header, beside the narrowed list.
        this.indexScrollBar.setX(w - this.indexScrollBar.viewWidth);
        this.indexScrollBar.setY(Ui.metrics.dp(50));
        addView(this.indexScrollBar);
        addView(this.letterBubble);
        overlay.setY(Ui.metrics.dp(52));
        // The overlay sits left of the index bar with a 10 dp gap.
        overlay.setX(w - overlay.viewWidth - (this.indexScrollBar.viewWidth + Ui.metrics.dp(10)));
        overlay.setAlpha(0.0f);
        // The header is screen-wide and right-aligned to the page, so on a page narrower than the
        // screen its x is negative and it extends past the left edge.
        Panel header = new Panel(context, Ui.metrics.screenWidth, Ui.metrics.dp(50));
        header.setBackgroundColor(DividerColors.color);
        header.setX(w - header.width);
        header.setY(0.0f);
        addView(header);
        this.searchButton = SearchButtonFactory.create(context, true);
        this.searchButton.setIconScale(true, 0.3f);
        this.searchButton.setX(w - (this.searchButton.width + Ui.metrics.dp(5)));
        this.searchButton.setY(Ui.metrics.dp(5));
        this.searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SongListView.this.actionMode = 0;
                // Three outcomes, in order: the first ad object shows, otherwise the Google
                // interstitial shows if it is loaded, otherwise the action runs at once. The action
                // stored in actionMode is carried out exactly once, either here or in the matching
                // close callback.
                if (SongListView.this.interstitialAd == null || !SongListView.this.interstitialAd.isAdLoaded()) {
                    if (SongListView.this.gInterstitialAd.isLoaded()) {
                        SongListView.this.gInterstitialAd.show();
                    } else {
                        SongListView.this.showSearchField();
                    }
                } else {
                    SongListView.this.interstitialAd.show();
                }
            }
        });
        addView(this.searchButton);
        addView(MenuButtonFactory.create(context, false));
        this.navButton = NavButtonFactory.create(context, true);
        this.navButton.setSize(Ui.metrics.dp(40), Ui.metrics.dp(40));
        this.navButton.setX(Ui.metrics.dp(5));
        this.navButton.setY(Ui.metrics.dp(5));
        addView(this.navButton);
        this.titleView = LabelFactory.create(context, "ALBUMS", Ui.metrics.dp(18));
        this.titleView.setY((Ui.metrics.dp(50) - this.titleView.height) / 2);
        this.titleView.setX(Ui.metrics.dp(60));
        addView(this.titleView);
        this.emptyView = EmptyViewFactory.create(getContext(), false);
        this.emptyView.setSize(w - Ui.metrics.dp(14), h - Ui.metrics.dp(50));
        this.emptyView.setY(Ui.metrics.dp(70));
        this.emptyView.setClickable(false);
        this.emptyView.setAlpha(0.0f);
        addView(this.emptyView);
        // Builds the index labels and shows the list or the empty view for the adapter's starting
        // data.
        rebuildIndex();
        updateEmptyState();
    }

    /**
     * Loads the next Google interstitial; called once at start and after each close.
     */
    private void requestAd() {
        gInterstitialAd.loadAd(new AdRequest.Builder().addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build());
    }

    /**
     * Rebuilds sortedKeys and the index bar's labels from the adapter's current sections; called
     * at start, after every search keystroke and when search closes.
     */
    void rebuildIndex() {
        this.sortedKeys = new ArrayList<>(this.adapter.sectionPositions.keySet());
        Collections.sort(this.sortedKeys, new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                return compareKeys(o1, o2);
            }

            public int compareKeys(String k1, String k2) {
                return k1.compareTo(k2);
            }
        });
        // Each section gets an equal share of the scroll bar's height, in whole px by integer
        // division. For example, a 700 px bar with 26 keys gives 700 / 26 = 26 px per label. With
        // no keys the height is 0, which avoids a division by zero.
        this.itemHeight = this.sortedKeys.size() == 0 ? 0 : this.indexScrollBar.viewHeight / this.sortedKeys.size();
        // Old labels are removed first so they do not pile up after each filter.
        this.indexScrollBar.removeAllViews();
        // The loop bound is the map size, equal to sortedKeys' size because the list was copied
        // from its keys just above.
        for (int i = 0; i < this.adapter.sectionPositions.size(); i++) {
            TextLabel indexLabel = LabelFactory.create(getContext(), this.sortedKeys.get(i), Ui.metrics.dp(12));
            indexLabel.setClickable(false);
            indexLabel.setSize(this.indexScrollBar.viewWidth, this.itemHeight);
            // Stacks labels top down: label i starts at i times itemHeight, so with 26 px labels
            // the fourth one (i = 3) starts at 78 px.
            indexLabel.setY(indexLabel.getY() + i * this.itemHeight);
            indexLabel.textStyle.setColor(0x66FFFFFF);
            this.indexScrollBar.addView(indexLabel);
        }
    }

    /**
     * On the first selection builds the selection header and pushes its closer onto Ui.backStack;
     * while the bar exists, later changes only update the count. onClosed clears the selection and
     * sets selectionBar back to null, so the next selection builds the header anew.
     */
    void showSelectionBar() {
        if (this.selectionBar == null) {
            this.selectionBar = SelectionBarFactory.create(getContext(), false);
            this.selectionBar.setSize(Ui.metrics.screenWidth, Ui.metrics.dp(50));
            addView(this.selectionBar);
            this.selectionLabel = LabelFactory.create(getContext(), "( 1 ) SONG SELECTED", Ui.metrics.dp(16));
            this.selectionLabel.alignTo(this.selectionBar);
            this.selectionLabel.setX(Ui.metrics.dp(50));
            addView(this.selectionLabel);
            final RippleButton back = BackButtonFactory.create(getContext(), false);
            back.setRipple(true);
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Mode 1 makes an ad's close callback pop the back stack, the same as the
                    // direct pop below.
                    SongListView.this.actionMode = 1;
                    if (SongListView.this.interstitialAd == null || !SongListView.this.interstitialAd.isAdLoaded()) {
                        if (SongListView.this.gInterstitialAd.isLoaded()) {
                            SongListView.this.gInterstitialAd.show();
                        } else {
                            Ui.backStack.pop();
                        }
                    } else {
                        SongListView.this.interstitialAd.show();
                    }
                }
            });
            back.setX(this.viewWidth - back.width);
            addView(back);
            final RippleButton clear = ClearButtonFactory.create(getContext(), false);
            addView(clear);
            Ui.backStack.push(new SelectionListener() {
                @Override
                public void onClosed(boolean toAllActivity) {
                    SongListView.this.adapter.clearSelection();
                    // Makes the visible rows redraw with the cleared selection.
                    SongListView.this.listView.invalidateViews();
                    SongListView.this.removeView(SongListView.this.selectionBar);
                    SongListView.this.removeView(SongListView.this.selectionLabel);
                    SongListView.this.removeView(back);
                    SongListView.this.removeView(clear);
                    SongListView.this.selectionBar = null;
                }
            });
            return;
        }
        // Later changes only rewrite the count from the adapter.
        this.selectionLabel.setText("( " + this.adapter.getSelectedCount() + " )  SONGS SELECTED");
    }

    /**
     * Opens search mode over the header: a bar, a text field, a back button and a clear button,
     * with a back-stack entry that removes all of them. It reuses the selectionBar field, so
     * onPageShown and onPageHidden treat an open search like an open selection.
     */
    void showSearchField() {
        this.selectionBar = SelectionBarFactory.create(getContext(), false);
        this.selectionBar.setSize(Ui.metrics.screenWidth, Ui.metrics.dp(50));
        addView(this.selectionBar);
        final SearchField searchField = new SearchField(getContext()) {
            @Override
            protected void onDraw(Canvas canvas) {
                super.onDraw(canvas);
            }
        };
        searchField.setTextSize(18.0f);
        searchField.setLayoutParams(new FrameLayout.LayoutParams(Ui.metrics.screenWidth - Ui.metrics.dp(100), Ui.metrics.dp(50)));
        searchField.setX(Ui.metrics.dp(50));
        searchField.setY(Ui.metrics.dp(14));
        addView(searchField);
        final RippleButton backButton = BackButtonFactory.create(getContext(), false);
        backButton.setRipple(true);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mode 2 leaves search through the back stack, either now or after the ad closes.
                SongListView.this.actionMode = 2;
                if (SongListView.this.interstitialAd == null || !SongListView.this.interstitialAd.isAdLoaded()) {
                    if (SongListView.this.gInterstitialAd.isLoaded()) {
                        SongListView.this.gInterstitialAd.show();
                    } else {
                        Ui.backStack.pop();
                    }
                } else {
                    SongListView.this.interstitialAd.show();
                }
            }
        });
        backButton.setX(this.viewWidth - backButton.width);
        addView(backButton);
        final RippleButton clearButton = ClearButtonFactory.create(getContext(), false);
        addView(clearButton);
        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                // Every text change refilters and rebuilds the index, since filtering changes
                // which sections exist.
                SongListView.this.applyFilter(searchField.getText().toString());
                SongListView.this.rebuildIndex();
            }

            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        // Focus plus an implicit keyboard request let the user type at once.
        searchField.setFocusableInTouchMode(true);
        searchField.requestFocus();
        searchField.setTextColor(0xFF81C784);
        searchField.getPaint().setTypeface(Ui.metrics.typeface);
        ((InputMethodManager) Ui.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(searchField, InputMethodManager.SHOW_IMPLICIT);
        Ui.backStack.push(new SelectionListener() {
            @Override
            public void onClosed(boolean toAllActivity) {
                SongListView.this.removeView(SongListView.this.selectionBar);
                SongListView.this.selectionBar = null;
                SongListView.this.removeView(searchField);
                SongListView.this.removeView(backButton);
                SongListView.this.removeView(clearButton);
                // Clears the filter with the adapter detached, as applyFilter does, then rebuilds
                // the index and empty state for the full list.
                SongListView.this.listView.setAdapter(null);
                SongListView.this.adapter.resetFilter();
                SongListView.this.listView.setAdapter(SongListView.this.adapter);
                SongListView.this.rebuildIndex();
                SongListView.this.updateEmptyState();
            }
        });
    }

    /**
     * With no rows, hides the letter bubble and shows the empty view; otherwise the reverse. Only
     * alpha changes, so both views stay in the layout.
     */
    void updateEmptyState() {
        if (this.adapter.getCount() == 0) {
            this.letterBubble.setAlpha(0.0f);
            this.emptyView.setAlpha(1.0f);
            return;
        }
        this.letterBubble.setAlpha(1.0f);
        this.emptyView.setAlpha(0.0f);
    }

    void applyFilter(String filter) {
        // The adapter is detached while it filters and then set again, so the list drops its old
        // rows and reads the filtered count and rows afresh; this also returns the list to the
        // top.
        this.listView.setAdapter(null);
        this.adapter.filter(filter);
        this.listView.setAdapter(this.adapter);
        updateEmptyState();
    }

    @Override
    public void onPageShown(boolean animated) {
        // An open search or selection mode is popped from the back stack when the page returns
        // with animation; then the scroll position saved by the scroll listener is restored.
        if (this.selectionBar != null && animated) {
            Ui.backStack.pop();
        }
        this.listView.setSelectionFromTop(this.firstVisible, this.firstOffset);
    }

    @Override
    public void onPageHidden() {
        // Leaving the page pops the back-stack entry of any open search or selection mode.
        if (this.selectionBar != null) {
            Ui.backStack.pop();
        }
    }
}
