/*
 * Writes the captured flag into the preferences under adjustBasedFirstVideoClipAddedKey. It does
 * this as a one-step suspend lambda that takes MutablePreferences: invoke calls create to get a
 * fresh copy bound to the preferences, runs that copy at once and returns Unit.
 */
package app.sync;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.MutablePreferences;

public final class EnabledStatusUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object result;
    /**
     * Captured at construction and copied into every instance that create makes, so each run
     * writes the same value.
     */
    public final boolean flag;

    public EnabledStatusUpdate(boolean flag, Continuation continuation) {
        super(2, continuation);
        this.flag = flag;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        EnabledStatusUpdate adjustBasedFirstVideoClipAddedUpdate = new EnabledStatusUpdate(this.flag, continuation);
        // The preferences object goes into result, which is where invokeSuspend reads it back.
        adjustBasedFirstVideoClipAddedUpdate.result = obj;
        return adjustBasedFirstVideoClipAddedUpdate;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        EnabledStatusUpdate adjustBasedFirstVideoClipAddedUpdate = (EnabledStatusUpdate) create((MutablePreferences) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The copy is resumed with Unit, so throwOnFailure lets it through and the write runs
        // without suspending.
        adjustBasedFirstVideoClipAddedUpdate.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure resume value is rethrown here, before the preferences are touched.
        ResultKt.throwOnFailure(obj);
        ((MutablePreferences) this.result).set(SettingsKeys.adjustBasedFirstVideoClipAddedKey, this.flag);
        return Unit.INSTANCE;
    }
}
