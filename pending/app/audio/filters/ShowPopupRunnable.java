package app.audio.filters;

import app.ui.binding.AudioFilterBinding;
import kotlin.Unit;

/**
 * Shows an audio filter popup (channel, channels type, distortion, dynamics; kind 0 to 3) above
 * the popup container with its items, the active popup state marking the selected one. Posted 50
 * ms after the popup is wired up.
 */
public final class ShowPopupRunnable implements Runnable {
    public final int kind;
    public final AudioFiltersFragment fragment;
    public final Object popup;
    public final Object activePopup;
    public final Object items;

    public ShowPopupRunnable(AudioFiltersFragment fragment, Object popup, Object activePopup, Object items, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.popup = popup;
        this.activePopup = activePopup;
        this.items = items;
    }

    @Override
    public final void run() {
        call(null, null, null);
    }

    public ShowPopupRunnable(Object popup, Object activePopup, Object items, AudioFiltersFragment fragment, int kind) {
        this(fragment, popup, activePopup, items, kind);
    }

    /** Runs the case chosen at construction; a, b and c are the arguments of the interface call. */
    public final Object call(Object a, Object b, Object c) {
        switch (kind) {
            case 0:
            case 1:
            case 2:
            case 3: {
                AudioFilterBinding binding = (AudioFilterBinding) fragment.getBinding();
                ((app.audio.effects2.PopupWindow2) popup).show(binding.popupContainer, (java.util.List) items, activePopup);
                return null;
            }
            default:
                throw new IllegalStateException("unknown case " + kind);
        }
    }
}
