/*
 * Coroutine body that stores its captured int, boxed as an Integer, under SettingsKeys.previewKey
 * in the MutablePreferences bound as scope. create copies the job with a new continuation and that
 * scope. invoke runs the copy immediately, and invokeSuspend does the one write.
 */
package app.sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

public final class ProgressReportJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Filled in by create alone and cast to MutablePreferences on use, so the job has to run
     * through create or invoke.
     */
    public Object scope;
    public final int value;

    public ProgressReportJob(final int value, final Continuation continuation) {
        super(2, continuation);
        this.value = value;
    }

    @Override
    public final Continuation create(final Object scope, final Continuation continuation) {
        final ProgressReportJob job = new ProgressReportJob(this.value, continuation);
        job.scope = scope;
        return (Continuation)job;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((ProgressReportJob)this.create((MutablePreferences)o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result; past this point nothing suspends and Unit is returned.
        ResultKt.throwOnFailure(o);
        ((MutablePreferences)this.scope).set(SettingsKeys.previewKey, new Integer(this.value));
        return Unit.INSTANCE;
    }
}
