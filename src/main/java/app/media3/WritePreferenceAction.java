/*
 * Writes one String into preferences under SettingsStore.projectQueryKey. create gives each call a
 * new instance bound to the MutablePreferences it receives, and invoke runs it through at once,
 * since the write needs no suspension.
 */
package app.media3;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class WritePreferenceAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object preferences;
    /**
     * The text written on every run. create passes it to each copy unchanged.
     */
    public final String value;

    public WritePreferenceAction(String value, Continuation continuation) {
        super(2, continuation);
        this.value = value;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        WritePreferenceAction action = new WritePreferenceAction(this.value, continuation);
        // The preferences object comes in as create's first argument and is kept for
        // invokeSuspend.
        action.preferences = obj;
        return action;
    }

    @Override
    public final Object invoke(Object preferences, Object fCreated) {
        WritePreferenceAction action = (WritePreferenceAction) create((MutablePreferences) preferences, (Continuation) fCreated);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume value before any write.
        ResultKt.throwOnFailure(result);
        ((MutablePreferences) this.preferences).set(SettingsStore.projectQueryKey, this.value);
        return Unit.INSTANCE;
    }
}
