/*
 * Completion action for a suspended operation. It reports 100 to the progress function, then
 * resumes the waiting coroutine with SingletonHolder.INSTANCE_B.
 */
package app.media3;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ProgressReportAction extends Lambda implements Function0 {
    public final Function1 $onProgress;
    public final Continuation $this_suspendCancellableCoroutine;

    public ProgressReportAction(Function1 function1, kotlin.coroutines.SafeContinuation continuation) {
        super(0);
        this.$onProgress = function1;
        this.$this_suspendCancellableCoroutine = continuation;
    }

    @Override
    public final Object invoke() {
        // Progress is reported first, so a listener sees 100 before the suspended caller carries
        // on.
        this.$onProgress.invoke(100);
        SingletonHolder singletonHolder = SingletonHolder.INSTANCE_B;
        // SafeContinuation rejects a second resume, so this action must run at most once per
        // suspension.
        this.$this_suspendCancellableCoroutine.resumeWith(singletonHolder);
        return Unit.INSTANCE;
    }
}
