/*
 * Stores the captured float under clipDefaultsTitleKey as a suspend lambda over
 * MutablePreferences. invoke asks create for a fresh copy bound to the given preferences, runs it
 * at once and returns Unit.
 */
package app.sync;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.MutablePreferences;

public final class ProgressUpdateContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object result;
    /**
     * Copied into every instance that create makes, so all runs of one lambda write this same
     * number.
     */
    public final float progress;

    public ProgressUpdateContinuation(float f, Continuation continuation) {
        super(2, continuation);
        this.progress = f;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ProgressUpdateContinuation progressUpdateContinuation = new ProgressUpdateContinuation(this.progress, continuation);
        // Keeps the preferences object in result, where invokeSuspend casts it back.
        progressUpdateContinuation.result = obj;
        return progressUpdateContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ProgressUpdateContinuation progressUpdateContinuation = (ProgressUpdateContinuation) create((MutablePreferences) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // Resumed with Unit, so no failure is thrown and the write finishes before invoke returns.
        progressUpdateContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure resume value before anything is written. Otherwise the float is boxed
        // and stored under the title defaults key.
        ResultKt.throwOnFailure(obj);
        ((MutablePreferences) this.result).set(SettingsKeys.clipDefaultsTitleKey, new Float(this.progress));
        return Unit.INSTANCE;
    }
}
