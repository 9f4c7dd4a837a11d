/*
 * Function1 adapter that takes a position as a Number and forwards it as a long to the view
 * model's seekManager, cast to PlaybackPositionTracker. The mode, fixed at construction, picks the
 * action sent with it.
 */
package app.storyline;

import com.pelnodor.luma.domain.entity.TrimSide;
import app.flow.PlaybackPositionTracker;
import app.flow.ResumeAction;
import app.flow.TrimAction;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * Function1 that passes a position to the view model's seek manager:
 * - mode 0: with ResumeAction
 * - any other mode: with TrimAction(LEFT, false)
 */
public final class SeekLambda extends Lambda implements Function1 {
    public final int mode;
    public final StoryLineViewModel viewModel;

    public SeekLambda(StoryLineViewModel viewModel, int mode) {
        super(1);
        this.mode = mode;
        this.viewModel = viewModel;
    }

    /**
     * A new TrimAction is built on every call with a mode other than 0, while mode 0 reuses the
     * ResumeAction singleton.
     */
    public final void seekTo(long timeMs) {
        switch (mode) {
            case 0:
                ((PlaybackPositionTracker) viewModel.seekManager).updatePosition(timeMs, ResumeAction.INSTANCE);
                break;
            default:
                ((PlaybackPositionTracker) viewModel.seekManager).updatePosition(timeMs,
                        new TrimAction(TrimSide.LEFT, false));
                break;
        }
    }

    /**
     * Both branches do the same thing. A non-Number argument throws ClassCastException, and
     * longValue truncates, so 1500.9 becomes 1500.
     */
    @Override
    public final Object invoke(Object p1) {
        Unit unit = Unit.INSTANCE;
        switch (mode) {
            case 0:
                seekTo(((Number) p1).longValue());
                return unit;
            default:
                seekTo(((Number) p1).longValue());
                return unit;
        }
    }
}
