/*
 * Turns raw touch events into tap timing. When modeProvider returns 1, single-pointer down, move
 * and up events are copied with MotionEvent.obtainNoHistory and kept until they are replaced or
 * reset. Each up restarts tapJob through scheduleTap unless the ScrollDetector has seen a scroll.
 * Any event with two or more pointers clears tapCount, the cached events and any active tapJob.
 * Every event then goes to the ScrollDetector, and a single-pointer up with no active tapJob calls
 * onRelease.
 */
package app.playback3;

import android.content.Context;
import android.view.MotionEvent;

import com.google.android.gms.internal.measurement.l3;
import kotlin.jvm.internal.Intrinsics;
import com.luma_touch.lumafusion.edu.R;

import app.diagnostics.VeldaDexFragment;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.Job;

import kotlin.coroutines.CoroutineContext;



import java.util.Iterator;
import java.util.LinkedList;



import kotlinx.coroutines.scheduling.DefaultScheduler;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.JobKt;

public final class DoubleTapGestureHandler implements CoroutineScope {
    public int tapCount;
    public MotionEvent downEvent;
    public MotionEvent upEvent;
    public Job tapJob;
    public final Function0 modeProvider;
    public final Function2 onDoubleTap;
    public final Function2 onTapConfirmed;
    public final Function2 onLongPress;
    public final Function3 onScroll;
    public final Function2 onRelease;
    public final CoroutineContext coroutineContext;
    public long doubleTapDelay;
    /**
     * Holds copies of move events until they are recycled and cleared by recycleUpAndMoveEvents.
     */
    public final LinkedList moveEvents;
    public boolean isEnabled;
    public final ScrollDetector scrollDetector;

    public DoubleTapGestureHandler(Context context, Function0 modeProvider, Function2 onDoubleTap, Function2 onTapConfirmed, Function2 onLongPress, Function3 onScroll, Function2 onRelease) {
        this.modeProvider = modeProvider;
        this.onDoubleTap = onDoubleTap;
        this.onTapConfirmed = onTapConfirmed;
        this.onLongPress = onLongPress;
        this.onScroll = onScroll;
        this.onRelease = onRelease;
        Job job = JobKt.Job(null);
        kotlinx.coroutines.CoroutineDispatcher defaultScheduler = Dispatchers.getDefault();
        // A parentless Job plus Dispatchers.Main.immediate makes coroutines in this scope run on
        // the main thread, starting at once when already there.
        this.coroutineContext = job.plus(kotlinx.coroutines.Dispatchers.getMain().getImmediate());
        this.doubleTapDelay = context.getResources().getInteger(R.integer.double_tap_delay);
        this.moveEvents = new LinkedList<>();
        this.isEnabled = true;
        // VeldaDexFragment with index 20 is the scroll-start callback; its behaviour is set by that
        // index.
        this.scrollDetector = new ScrollDetector(context, new VeldaDexFragment(this, 20));
    }

    public final void recycleDownEvent() {
        MotionEvent motionEvent = this.downEvent;
        // Recycling returns the copy to the MotionEvent pool, so the field is cleared at once to
        // stop later use of a recycled event.
        if (motionEvent != null) {
            motionEvent.recycle();
            this.downEvent = null;
        }
    }

    public final void recycleUpAndMoveEvents() {
        MotionEvent motionEvent = this.upEvent;
        if (motionEvent != null) {
            motionEvent.recycle();
            this.upEvent = null;
        }
        LinkedList linkedList = this.moveEvents;
        // Each move copy is recycled before the list is cleared, because clearing alone would not
        // return them to the pool.
        Iterator it = linkedList.iterator();
        while (it.hasNext()) {
            ((MotionEvent) it.next()).recycle();
        }
        linkedList.clear();
    }

    // The names the storyline's asset container and touch dispatcher use for the members above.
    public final void cancelDownEvent() {
        recycleDownEvent();
    }

    public final void recycleEvents() {
        recycleUpAndMoveEvents();
    }

    public final Job getClickJob() {
        return this.tapJob;
    }

    public final void scheduleSingleTap() {
        scheduleTap();
    }

    // The lasso's names: the cached down event and the up and move events are dropped.
    public final void resetTapState() {
        recycleDownEvent();
    }

    public final void clearPendingEvents() {
        recycleUpAndMoveEvents();
    }

    // Restarts the delayed tap job unless a scroll is in progress.
    public final void scheduleTap() {
        // While a scroll is under way, the old job keeps running and tapCount is unchanged.
        if (!this.scrollDetector.isScrolling) {
            Job job = this.tapJob;
            if (job != null) {
                // Cancelling first means only the newest job is kept, and tapCount goes up by one
                // for each up that restarts it.
                job.cancel(null);
            }
            this.tapJob = l3.R0(this, null, null, new DelayedCallbackCoroutine(this, null), 3);
            this.tapCount++;
        }
    }

    // Actions: 0 = down, 1 = up, 2 = move.
    public final void onTouchEvent(MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // The mode is read fresh on every event, so switching modes takes effect on the next
        // touch.
        int mode = ((Number) this.modeProvider.invoke()).intValue();
        if (mode == 1 && event.getPointerCount() == 1) {
            int action = event.getAction();
            if (action != 0) {
                if (action != 1) {
                    if (action == 2) {
                        this.moveEvents.add(MotionEvent.obtainNoHistory(event));
                    }
                } else {
                    // This also recycles the moves of the gesture that is ending, so moveEvents is
                    // empty right after every up in mode 1.
                    recycleUpAndMoveEvents();
                    this.upEvent = MotionEvent.obtainNoHistory(event);
                    scheduleTap();
                }
            } else {
                // A new down cancels a still-active tapJob, and the old down copy is recycled
                // before the new one is cached.
                Job activeJob = this.tapJob;
                if (activeJob != null && activeJob.isActive()) {
                    Job job = this.tapJob;
                    if (job != null) {
                        job.cancel(null);
                    }
                }
                recycleDownEvent();
                this.downEvent = MotionEvent.obtainNoHistory(event);
            }
        }
        // This runs in every mode, so a second finger always cancels pending tap state.
        if (event.getPointerCount() >= 2) {
            this.tapCount = 0;
            recycleDownEvent();
            recycleUpAndMoveEvents();
            Job activeJob = this.tapJob;
            if (activeJob != null && activeJob.isActive()) {
                Job job = this.tapJob;
                if (job != null) {
                    job.cancel(null);
                }
            }
        }
        // The detector sees the event after the tap logic, so on an up scheduleTap reads
        // isScrolling as it was set by earlier moves.
        this.scrollDetector.onTouchEvent(event);
        if (event.getPointerCount() == 1 && event.getAction() == MotionEvent.ACTION_UP) {
            Job activeJob = this.tapJob;
            // This check runs after the up branch above, so onRelease fires only when tapJob,
            // possibly just replaced by scheduleTap, is null or inactive. In modes other than 1,
            // upEvent may be null or left over from an earlier up.
            if (activeJob == null || !activeJob.isActive()) {
                Function2 callback = this.onRelease;
                if (callback != null) {
                    callback.invoke(this.upEvent, Boolean.FALSE);
                }
            }
        }
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.coroutineContext;
    }
}
