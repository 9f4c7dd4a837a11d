/*
 * Writes one int into the DataStore preferences under SettingsStore.sortingDirectionKey. create
 * binds a new copy to the MutablePreferences it is given, and invoke runs that copy straight
 * through, since setting the key needs no suspension.
 */
package app.media3;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SetIntPreferenceAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object editor;
    /**
     * The int stored on every run. create copies it into each new instance.
     */
    public final int value;

    public SetIntPreferenceAction(int value, Continuation continuation) {
        super(2, continuation);
        this.value = value;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SetIntPreferenceAction action = new SetIntPreferenceAction(this.value, continuation);
        // The preferences object arrives as create's first argument and is held in editor for
        // invokeSuspend.
        action.editor = obj;
        return action;
    }

    @Override
    public final Object invoke(Object editor, Object continuation) {
        SetIntPreferenceAction action = (SetIntPreferenceAction) create((MutablePreferences) editor, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before anything is written.
        ResultKt.throwOnFailure(result);
        ((MutablePreferences) this.editor).set(SettingsStore.sortingDirectionKey, new Integer(this.value));
        return Unit.INSTANCE;
    }
}
