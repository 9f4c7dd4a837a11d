/*
 * Writes one fixed int into a DataStore preferences edit. The value is captured at construction,
 * and create binds the MutablePreferences the caller passes. invokeSuspend then stores the value
 * under SettingsKeys.keyboardShortcutsLayoutKey.
 */
package app.sync;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.MutablePreferences;

public final class IntValueEmitter2 extends SuspendLambda implements Function2<Object, Object, Object> {
    public IntValueEmitter2(int value, Continuation continuation) {
        super(2, continuation);
        this.value = value;
    }

    public final int value;
    public Object result;

    @Override
    public final Continuation create(Object collector, Continuation continuation) {
        IntValueEmitter2 copy = new IntValueEmitter2(value, continuation);
        // The preferences object is held in result for invokeSuspend; every create makes a new
        // instance, so separate edits do not share it.
        copy.result = collector;
        return copy;
    }

    @Override
    public final Object invoke(Object collector, Object continuation) {
        // A first argument that is not MutablePreferences fails this cast before anything is
        // written.
        IntValueEmitter2 copy = (IntValueEmitter2) create((MutablePreferences) collector, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        copy.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(value);
        // Boxed because MutablePreferences.set takes an object value for the generic key.
        Integer preference = new Integer(this.value);
        ((MutablePreferences) result).set(SettingsKeys.keyboardShortcutsLayoutKey, preference);
        return Unit.INSTANCE;
    }
}
