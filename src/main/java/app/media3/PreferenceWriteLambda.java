/*
 * An edit block for a preferences store that writes one string under
 * PreferenceRepository.VALUE_KEY. create binds a new instance to the mutable preferences being
 * edited, invoke runs it, and invokeSuspend does the write. The body never suspends, so each run
 * completes inside invoke.
 */
package app.media3;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class PreferenceWriteLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object preferences;
    /**
     * The string to store, carried into every instance that create makes.
     */
    public final String value;

    public PreferenceWriteLambda(String value, Continuation completion) {
        super(2, completion);
        this.value = value;
    }

    @Override
    public final Continuation create(Object preferences, Continuation completion) {
        // A fresh instance per call pairs the captured value with the preferences of this
        // particular edit.
        PreferenceWriteLambda lambda = new PreferenceWriteLambda(this.value, completion);
        lambda.preferences = preferences;
        return lambda;
    }

    @Override
    public final Object invoke(Object preferences, Object completion) {
        PreferenceWriteLambda lambda = (PreferenceWriteLambda) create(preferences, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        // The body finishes without suspending, so its return value is ignored and Unit is
        // returned directly.
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the block was resumed with a failure, before anything is written.
        ResultKt.throwOnFailure(result);
        ((MutablePreferences) this.preferences).set(PreferenceRepository.VALUE_KEY, this.value);
        return Unit.INSTANCE;
    }
}
