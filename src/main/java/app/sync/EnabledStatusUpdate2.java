/*
 * Stores the captured flag under unlinkTrackWhenLockedKey as a suspend lambda over
 * MutablePreferences. invoke binds a fresh copy to the given preferences through create, runs it
 * directly and returns Unit.
 */
package app.sync;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.MutablePreferences;

public final class EnabledStatusUpdate2 extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object result;
    /**
     * Carried into every copy that create makes, so a single instance always writes the same
     * boolean.
     */
    public final boolean flag;

    public EnabledStatusUpdate2(boolean flag, Continuation continuation) {
        super(2, continuation);
        this.flag = flag;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        EnabledStatusUpdate2 audioLockedUpdate = new EnabledStatusUpdate2(this.flag, continuation);
        // The preferences object is kept in result, and invokeSuspend casts it back from there.
        audioLockedUpdate.result = obj;
        return audioLockedUpdate;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        EnabledStatusUpdate2 audioLockedUpdate = (EnabledStatusUpdate2) create((MutablePreferences) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // Resuming with Unit is never a failure value, so the write happens within this call.
        audioLockedUpdate.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure result first, so no write occurs when the resume value is a failure.
        ResultKt.throwOnFailure(obj);
        ((MutablePreferences) this.result).set(SettingsKeys.unlinkTrackWhenLockedKey, this.flag);
        return Unit.INSTANCE;
    }
}
