/*
 * Turns each value it receives into a new job built around that value, first cancelling the job
 * that the previous call left in the shared holder. The job holder and the timestamp holder are
 * Ref objects, so repeated calls and the jobs they create all read and write the same two slots.
 * In variant 0 each job is a ThrottledInvokeContinuation, which checks the shared timestamp before
 * passing the value on to the callback. Otherwise a DelayedAction gets the same captured values.
 */
package app.export.files;

import com.google.android.gms.internal.measurement.l3;

import app.async.ContextScope;
import app.timing.DelayedAction;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class DebouncedLaunchAction extends Lambda<Unit> implements Function1<Object, Unit> {
    // Selects which coroutine this shared lambda launches.
    public final int variant;
    public final Function1<Object, Unit> $callback;
    public final long $delayMillis;
    /**
     * A null element means there is nothing to cancel. Otherwise it holds the job created by the
     * last call.
     */
    public final Ref.ObjectRef<Job> $job;
    public final CoroutineScope $scope;
    public final Ref.LongRef $state;

    /**
     * Sets variant to 0, so instances built by this constructor take the first branch of launch.
     */
    public DebouncedLaunchAction(Ref.ObjectRef<Job> job, ContextScope scope, Ref.LongRef state, long delayMillis, Function1<Object, Unit> callback) {
        super(1);
        this.variant = 0;
        this.$job = job;
        this.$scope = scope;
        this.$state = state;
        this.$delayMillis = delayMillis;
        this.$callback = callback;
    }

    public final void launch(Object o) {
        CoroutineScope coroutineScope = $scope;
        Ref.ObjectRef<Job> item = $job;
        switch (variant) {
            case 0:
                Job job = (Job) item.element;
                if (job != null) {
                    job.cancel(null);
                }
                Ref.LongRef state = $state;
                long j = $delayMillis;
                Function1<Object, Unit> function1 = $callback;
                // The Job returned by l3.R0 replaces the one in the holder, so the next call
                // cancels this job.
                item.element = l3.R0(coroutineScope, null, null, new ThrottledInvokeContinuation(j, o, null, function1, state), 3);
                return;
            default:
                Job item2 = (Job) item.element;
                if (item2 != null) {
                    item2.cancel(null);
                }
                long j2 = $delayMillis;
                Ref.LongRef state2 = $state;
                Function1<Object, Unit> function12 = $callback;
                item.element = l3.R0(coroutineScope, null, null, new DelayedAction(j2, o, null, function12, state2), 3);
                return;
        }
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Object p1) {
        switch (variant) {
            case 0:
                launch(p1);
                return Unit.INSTANCE;
            default:
                launch(p1);
                return Unit.INSTANCE;
        }
    }
}
