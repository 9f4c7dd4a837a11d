/*
 * Stores the captured float under clipDefaultsTransitionKey through a suspend lambda over
 * MutablePreferences. invoke binds a fresh copy to the preferences via create, runs it directly
 * and returns Unit.
 */
package app.sync;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.MutablePreferences;

public final class ProgressValueUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object result;
    /**
     * Carried into every copy that create makes, so one lambda always writes the same value.
     */
    public final float value;

    public ProgressValueUpdate(float f, Continuation continuation) {
        super(2, continuation);
        this.value = f;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ProgressValueUpdate progressValueUpdate = new ProgressValueUpdate(this.value, continuation);
        // The preferences object is stashed in result so that invokeSuspend can reach it.
        progressValueUpdate.result = obj;
        return progressValueUpdate;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ProgressValueUpdate progressValueUpdate = (ProgressValueUpdate) create((MutablePreferences) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // Unit is never a failure value, so the write completes during this call.
        progressValueUpdate.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure resume value is rethrown first. Otherwise the value is boxed as a Float and
        // written under the transition defaults key.
        ResultKt.throwOnFailure(obj);
        ((MutablePreferences) this.result).set(SettingsKeys.clipDefaultsTransitionKey, new Float(this.value));
        return Unit.INSTANCE;
    }
}
