/*
 * Writes one fixed boolean into a DataStore preferences edit. The value is captured at
 * construction, and create binds the MutablePreferences that the caller passes in. invokeSuspend
 * then stores the value under SettingsKeys.preferAlternateExportKey.
 */
package app.sync;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.MutablePreferences;

public final class BooleanValueEmitter extends SuspendLambda implements Function2<Object, Object, Object> {
    public BooleanValueEmitter(boolean value, Continuation continuation) {
        super(2, continuation);
        this.value = value;
    }

    public final boolean value;
    public Object result;

    @Override
    public final Continuation create(Object collector, Continuation continuation) {
        BooleanValueEmitter copy = new BooleanValueEmitter(value, continuation);
        // The preferences object is parked in result so invokeSuspend can cast it and write to it;
        // each create makes a new instance, so separate edits never share this field.
        copy.result = collector;
        return copy;
    }

    @Override
    public final Object invoke(Object collector, Object continuation) {
        // A first argument that is not MutablePreferences fails this cast before anything is
        // written.
        BooleanValueEmitter copy = (BooleanValueEmitter) create((MutablePreferences) collector, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // The write finishes inside invokeSuspend, so its return value is dropped and Unit is
        // returned directly.
        copy.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(value);
        Boolean preference = this.value;
        ((MutablePreferences) result).set(SettingsKeys.preferAlternateExportKey, preference);
        return Unit.INSTANCE;
    }
}
