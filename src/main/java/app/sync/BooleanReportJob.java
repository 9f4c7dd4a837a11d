/*
 * Coroutine body that writes its captured boolean under SettingsKeys.reverseFrameStepGesturesKey
 * into the MutablePreferences it is bound to. create builds a copy with a new continuation and
 * binds the preferences as scope. invoke runs that copy at once, and invokeSuspend performs the
 * one write.
 */
package app.sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

public final class BooleanReportJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only through create; invokeSuspend casts it to MutablePreferences, so the job has to be
     * built by create or invoke before it runs.
     */
    public Object scope;
    public final boolean value;

    public BooleanReportJob(final boolean value, final Continuation continuation) {
        super(2, continuation);
        this.value = value;
    }

    @Override
    public final Continuation create(final Object scope, final Continuation continuation) {
        final BooleanReportJob booleanReportJob = new BooleanReportJob(this.value, continuation);
        booleanReportJob.scope = scope;
        return (Continuation)booleanReportJob;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((BooleanReportJob)this.create((MutablePreferences)o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result; otherwise the write finishes without suspending and
        // Unit comes back.
        ResultKt.throwOnFailure(o);
        ((MutablePreferences)this.scope).set(SettingsKeys.reverseFrameStepGesturesKey, this.value);
        return Unit.INSTANCE;
    }
}
