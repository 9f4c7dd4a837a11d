package app.player4;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Actions of PlayerViewModel's debouncers: 2 applies the last seek request (150 ms), 14 the last
 * zoom scale and 15 shows the timeline controls again once scrolling stopped (300 ms).
 */
public final class DebouncedAction extends Lambda implements kotlin.jvm.functions.Function0, kotlin.jvm.functions.Function1 {
    public final int kind;
    public final PlayerViewModel viewModel;

    public DebouncedAction(PlayerViewModel viewModel, int kind) {
        super(1);
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        return call(null, null, null);
    }

    @Override
    public final Object invoke(Object a) {
        return call(a, null, null);
    }

    /** Runs the case chosen at construction; a, b and c are the arguments of the interface call. */
    public final Object call(Object a, Object b, Object c) {
        switch (kind) {
            case 2: {
                // seek
                viewModel.applySeekRequest(((Number) a).longValue());
                return Unit.INSTANCE;
            }
            case 14: {
                // zoom
                if (a instanceof Number) {
                    viewModel.setZoomScale(((Number) a).floatValue());
                }
                return Unit.INSTANCE;
            }
            case 15: {
                // scroll stopped
                viewModel.updateTimelineControlsVisibility(true);
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("unknown case " + kind);
        }
    }
}
