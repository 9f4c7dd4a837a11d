/*
 * Writes the captured flag under cleanupAutoFilesKey as a suspend lambda over MutablePreferences.
 * invoke gets a fresh copy bound to the preferences from create, runs it immediately and returns
 * Unit.
 */
package app.sync;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.MutablePreferences;

public final class VisibilityStatusUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object result;
    /**
     * Copied into each instance that create makes, so every run of one lambda writes the same
     * boolean.
     */
    public final boolean flag;

    public VisibilityStatusUpdate(boolean flag, Continuation continuation) {
        super(2, continuation);
        this.flag = flag;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        VisibilityStatusUpdate audioAimingUpdate = new VisibilityStatusUpdate(this.flag, continuation);
        // The preferences object is kept in result for invokeSuspend to cast and update.
        audioAimingUpdate.result = obj;
        return audioAimingUpdate;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        VisibilityStatusUpdate audioAimingUpdate = (VisibilityStatusUpdate) create((MutablePreferences) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // Resumed with Unit, so throwOnFailure passes and the write completes before invoke
        // returns.
        audioAimingUpdate.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure resume value, so the key is written only after a successful resume.
        ResultKt.throwOnFailure(obj);
        ((MutablePreferences) this.result).set(SettingsKeys.cleanupAutoFilesKey, this.flag);
        return Unit.INSTANCE;
    }
}
