/*
 * Coroutine body that stores one captured boolean under SettingsKeys.rippleMainTrackKey in the
 * MutablePreferences bound as its scope. create copies the job with a fresh continuation and that
 * scope. invoke runs the copy straight away, and invokeSuspend does the single write.
 */
package app.sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

public final class CountReportJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Assigned only by create and cast to MutablePreferences on use, so a job that did not go
     * through create or invoke has no target.
     */
    public Object scope;
    public final boolean value;

    public CountReportJob(final boolean value, final Continuation continuation) {
        super(2, continuation);
        this.value = value;
    }

    @Override
    public final Continuation create(final Object scope, final Continuation continuation) {
        final CountReportJob countReportJob = new CountReportJob(this.value, continuation);
        countReportJob.scope = scope;
        return (Continuation)countReportJob;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((CountReportJob)this.create((MutablePreferences)o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        // After throwOnFailure passes, nothing here suspends, so the call returns Unit directly.
        ResultKt.throwOnFailure(o);
        ((MutablePreferences)this.scope).set(SettingsKeys.rippleMainTrackKey, this.value);
        return Unit.INSTANCE;
    }
}
