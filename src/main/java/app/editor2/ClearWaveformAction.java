/*
 * Coroutine body that replaces the view model's state with a copy that has an empty list in one
 * slot. The create method binds a new instance to a continuation, and invoke runs it once.
 * invokeSuspend makes that single state write without suspending.
 */
package app.editor2;

import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class ClearWaveformAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PlayerViewModel this$0;

    public ClearWaveformAction(PlayerViewModel playerViewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = playerViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClearWaveformAction(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ClearWaveformAction clearWaveformAction = (ClearWaveformAction) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        clearWaveformAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure result before the state is read or written.
        ResultKt.throwOnFailure(obj);
        PlayerViewModel playerViewModel = this.this$0;
        // copy$default takes a trailing bitmask that chooses which arguments replace current
        // values. The null, zero and false placeholders here are ignored wherever the mask keeps
        // the existing field.
        playerViewModel.setViewState(ViewState.copy$default(PlayerViewModel.getViewState(playerViewModel), false, false, null, null, 0.0f, 0.0f, null, null, null, 0L, 0L, null, null, false, false, false, false, false, null, null, null, 0, 0, false, false, null, null, EmptyList.INSTANCE, null, null, 1879048191));
        return Unit.INSTANCE;
    }
}
