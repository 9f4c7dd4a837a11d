package app.audio.filters;

import app.audio.effects2.PopupWindow2;
import java.util.List;
import ui.singleselect.SingleSelectionPopup;

/**
 * Shows an audio filter selection popup (0 tracks, 1 channels, 2 distortion presets, 3 dynamics presets) at the
 * anchor stored in the active popup state. The two constructors take the same values in the two orders the callers
 * use. The cases are those of PopupSortingRunnable, the same fragment lambdas under the shrinker's name.
 */
public final class ShowPopupRunnable implements Runnable {
    public final int kind;
    public final AudioFiltersFragment fragment;
    public final SingleSelectionPopup popup;
    public final PopupWindow2 activePopupWindow;
    public final List items;

    public ShowPopupRunnable(AudioFiltersFragment fragment, SingleSelectionPopup popup, PopupWindow2 activePopupWindow, List items, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.popup = popup;
        this.activePopupWindow = activePopupWindow;
        this.items = items;
    }

    public ShowPopupRunnable(SingleSelectionPopup popup, PopupWindow2 activePopupWindow, List items, AudioFiltersFragment fragment, int kind) {
        this(fragment, popup, activePopupWindow, items, kind);
    }

    @Override
    public final void run() {
        new PopupSortingRunnable(fragment, popup, activePopupWindow, items, kind).run();
    }
}
