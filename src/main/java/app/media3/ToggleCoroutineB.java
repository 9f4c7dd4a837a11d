/*
 * Writes the captured boolean into a MutablePreferences object under
 * MediaRepository.secondaryToggleKey. create stores the preferences object in result, and invoke
 * runs that copy at once. The body never suspends, so the write is finished when invoke returns.
 */
package app.media3;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import androidx.datastore.preferences.core.MutablePreferences;

public final class ToggleCoroutineB extends SuspendLambda implements Function2<Object, Object, Object> {

    public final boolean enabled;

    /**
     * Holds the MutablePreferences given to create, not a resume value.
     */
    public Object result;

    public ToggleCoroutineB(boolean enabled, Continuation continuation) {
        super(2, continuation);
        this.enabled = enabled;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ToggleCoroutineB toggleCoroutine = new ToggleCoroutineB(this.enabled, continuation);
        toggleCoroutine.result = obj;
        return toggleCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be MutablePreferences and the second a Continuation, or the
        // casts throw.
        ToggleCoroutineB toggleCoroutine = (ToggleCoroutineB) create((MutablePreferences) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The return value of invokeSuspend is dropped and Unit returned; this holds only because
        // the body finishes without suspending.
        toggleCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before anything is written.
        ResultKt.throwOnFailure(obj);
        ((MutablePreferences) this.result).set(MediaRepository.secondaryToggleKey, this.enabled);
        return Unit.INSTANCE;
    }
}
