package callbacks;

import app.playback3.DoubleTapGestureHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.Job;

/**
 * Callbacks chosen by a case index; only index 20 is used: the scroll-start callback that
 * DoubleTapGestureHandler gives its ScrollDetector.
 */
public final class IndexedCallback implements Function0<Object> {
    public final int index;
    public final Object owner;

    public IndexedCallback(Object owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 20: {
                // A scroll began: the body is not known; the plainest reading of the handler is
                // that the gesture is no longer a tap, so the pending tap job is stopped and the
                // tap count reset (as a second pointer does in onTouchEvent).
                DoubleTapGestureHandler handler = (DoubleTapGestureHandler) this.owner;
                handler.tapCount = 0;
                Job job = handler.tapJob;
                if (job != null && job.isActive()) {
                    job.cancel(null);
                }
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("unknown case " + this.index);
        }
    }
}
