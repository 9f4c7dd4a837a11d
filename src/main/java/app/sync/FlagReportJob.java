/*
 * Coroutine body that writes its captured boolean under SettingsKeys.seekToSelectedClipKey into
 * the MutablePreferences it is bound to. create makes a copy with a new continuation and the
 * preferences as scope. invoke runs that copy at once, and invokeSuspend performs the write.
 */
package app.sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

public final class FlagReportJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Only create sets this; invokeSuspend casts it to MutablePreferences, so the job must be
     * built through create or invoke before running.
     */
    public Object scope;
    public final boolean value;

    public FlagReportJob(final boolean value, final Continuation continuation) {
        super(2, continuation);
        this.value = value;
    }

    @Override
    public final Continuation create(final Object scope, final Continuation continuation) {
        final FlagReportJob flagReportJob = new FlagReportJob(this.value, continuation);
        flagReportJob.scope = scope;
        return (Continuation)flagReportJob;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((FlagReportJob)this.create((MutablePreferences)o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here; otherwise the single set completes without
        // suspending.
        ResultKt.throwOnFailure(o);
        ((MutablePreferences)this.scope).set(SettingsKeys.seekToSelectedClipKey, this.value);
        return Unit.INSTANCE;
    }
}
