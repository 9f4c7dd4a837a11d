/*
 * Coroutine body that writes the current media asset's audio oscillogram into the view model's
 * state. The create method binds a new instance to the given continuation. invoke runs it straight
 * away and returns Unit, and invokeSuspend makes one state copy without suspending.
 */
package app.editor2;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class WaveformUpdateAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PlayerViewModel this$0;

    public WaveformUpdateAction(PlayerViewModel playerViewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = playerViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new WaveformUpdateAction(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        WaveformUpdateAction waveformUpdateAction = (WaveformUpdateAction) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        waveformUpdateAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result is rethrown before the state is read.
        ResultKt.throwOnFailure(obj);
        PlayerViewModel playerViewModel = this.this$0;
        // The oscillogram is fetched when the body runs, not when the action is built, so it comes
        // from whichever asset is current then. The final bitmask of copy$default picks which
        // arguments override existing fields, and the placeholder values are ignored wherever it
        // keeps them.
        playerViewModel.setViewState(ViewState.copy$default(PlayerViewModel.getViewState(playerViewModel), false, false, null, null, 0.0f, 0.0f, null, null, null, 0L, 0L, null, null, false, false, false, false, false, null, null, playerViewModel.getCurrentMediaAsset().getAudioOscillogram(), 0, 0, false, false, null, null, null, null, null, 2145386495));
        return Unit.INSTANCE;
    }
}
