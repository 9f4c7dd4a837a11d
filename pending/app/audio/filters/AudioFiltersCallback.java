package app.audio.filters;

import app.audio.effects2.NoPopup;
import app.audio.filters2.AudioFiltersViewModel;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Dismiss callbacks of the audio filter popups (channel, channels type, distortion, dynamics); a
 * dismissed popup leaves no active popup in the view state.
 */
public final class AudioFiltersCallback extends Lambda implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final AudioFiltersFragment fragment;

    public AudioFiltersCallback(AudioFiltersFragment fragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return call(null, null, null);
    }

    /** Runs the case chosen at construction; a, b and c are the arguments of the interface call. */
    public final Object call(Object a, Object b, Object c) {
        switch (kind) {
            case 15:
            case 16:
            case 17:
            case 18: {
                ((AudioFiltersViewModel) fragment.getViewModel()).setActivePopupWindow(NoPopup.INSTANCE);
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("unknown case " + kind);
        }
    }
}
