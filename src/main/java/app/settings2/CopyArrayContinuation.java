/*
 * Two-argument suspend lambda that takes an Object[] and hands a copy of it to
 * SettingsViewModel.restoreSettings, then finishes with Boolean.TRUE without ever suspending;
 * create builds a fresh instance for each call and stores the array in value.
 */
package app.settings2;

import java.util.Arrays;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

public final class CopyArrayContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final SettingsViewModel owner;

    public CopyArrayContinuation(SettingsViewModel settingsViewModel, Continuation continuation) {
        super(2, continuation);
        this.owner = settingsViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        CopyArrayContinuation copyArrayContinuation = new CopyArrayContinuation(this.owner, continuation);
        // The array is kept in a field because invokeSuspend only receives the Unit passed by
        // invoke.
        copyArrayContinuation.value = obj;
        return copyArrayContinuation;
    }

    @Override
    public final Object invoke(Object objArr, Object continuation) {
        return ((CopyArrayContinuation) create((Object[]) objArr, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the coroutine was resumed with a failure, before any settings change.
        ResultKt.throwOnFailure(obj);
        Object[] objArr = (Object[]) this.value;
        // Arrays.copyOf over the full length gives restoreSettings its own array, so later writes
        // to the caller's array do not reach it.
        this.owner.restoreSettings(Arrays.copyOf(objArr, objArr.length));
        return Boolean.TRUE;
    }
}
