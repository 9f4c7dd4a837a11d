/*
 * Suspend block for a preferences edit that stores or removes one Float entry. create builds a
 * copy that holds the same keys and value and is bound to the given MutablePreferences. invoke
 * runs that copy's invokeSuspend straight away, and it returns Unit without suspending.
 */
package app.media3;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.MutablePreferences;

/**
 * Writes or clears the oscillogram height fraction in the preferences it is given.
 */
public final class FloatValueSetter extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object collector;
    public final Float value;
    public final EditorSettingsKeys keys;

    public FloatValueSetter(EditorSettingsKeys settingsKeys, Float value, Continuation continuation) {
        super(2, continuation);
        this.keys = settingsKeys;
        this.value = value;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        EditorSettingsKeys key = this.keys;
        Float value = this.value;
        FloatValueSetter setter = new FloatValueSetter(key, value, continuation);
        // collector must be set before invokeSuspend runs, since it is cast to MutablePreferences
        // there.
        setter.collector = obj;
        return setter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object result = ((FloatValueSetter) this.create((MutablePreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the block was resumed with a failure, this throws it before the preferences are
        // touched.
        ResultKt.throwOnFailure(obj);
        MutablePreferences collectorCopy = (MutablePreferences) this.collector;
        EditorSettingsKeys keyCopy = this.keys;
        Float valueCopy = this.value;
        // A null value deletes the key instead of storing null, so readers see the entry as
        // absent; a value of 0.25f is stored as 0.25f.
        if (valueCopy == null) {
            collectorCopy.remove(keyCopy.oscillogramHeightFractionKey);
        } else {
            collectorCopy.set(keyCopy.oscillogramHeightFractionKey, valueCopy);
        }

        return Unit.INSTANCE;
    }
}
