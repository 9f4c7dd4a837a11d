/*
 * Coroutine body that writes its captured boolean under
 * SettingsKeys.shouldShowDuplicateClipWarningKey into the MutablePreferences it is bound to.
 * create makes a copy with a fresh continuation and the preferences as scope. invoke runs that
 * copy straight away, and invokeSuspend performs the write.
 */
package app.sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

public final class StatusReportJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create; invokeSuspend casts it to MutablePreferences, so the job must go through
     * create or invoke before it runs.
     */
    public Object scope;
    public final boolean value;

    public StatusReportJob(final boolean value, final Continuation continuation) {
        super(2, continuation);
        this.value = value;
    }

    @Override
    public final Continuation create(final Object scope, final Continuation continuation) {
        final StatusReportJob statusReportJob = new StatusReportJob(this.value, continuation);
        statusReportJob.scope = scope;
        return (Continuation)statusReportJob;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((StatusReportJob)this.create((MutablePreferences)o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result; otherwise the set runs without suspending and the job
        // returns Unit.
        ResultKt.throwOnFailure(o);
        ((MutablePreferences)this.scope).set(SettingsKeys.shouldShowDuplicateClipWarningKey, this.value);
        return Unit.INSTANCE;
    }
}
