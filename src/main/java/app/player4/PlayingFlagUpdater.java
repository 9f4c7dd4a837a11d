/*
 * Coroutine body that receives a Boolean and writes it into the player view state as the playing
 * flag. create unboxes the Boolean into the playing field of a fresh instance. invoke runs that
 * instance at once, so each call yields exactly one view state update without suspending.
 */
package app.player4;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class PlayingFlagUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public boolean playing;
    public final PlayerViewModel viewModel;

    public PlayingFlagUpdater(PlayerViewModel playerViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = playerViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PlayingFlagUpdater playingFlagUpdater = new PlayingFlagUpdater(this.viewModel, continuation);
        // A null argument fails with NullPointerException on unboxing, and a non-Boolean fails
        // with ClassCastException.
        playingFlagUpdater.playing = ((Boolean) obj).booleanValue();
        return playingFlagUpdater;
    }

    @Override // nl.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The value is unboxed and boxed again before create, so the same checks apply on this
        // path.
        PlayingFlagUpdater playingFlagUpdater = (PlayingFlagUpdater) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        playingFlagUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        boolean playing = this.playing;
        PlayerViewModel playerViewModel = this.viewModel;
        // Reads the current state through PlayerViewModel.getState and passes playing as the
        // eleventh copy argument. The other arguments are the same neutral values used by the
        // other copy calls here.
        playerViewModel.setViewState(PlayerViewState.copy(PlayerViewModel.getState(playerViewModel), null, null, 0.0f, false, false, null, 0, null, null, null, playing, null, 0L, false, null, false, false, false, null, null, false, false, false, false, false, false, null, false, 0L, null, null, 0L, null, null, false, null, null, null, null, null, false, false, false, false, null, false, null, null, 0.0f, 0L, 0L, null, null, false, false, null, null, false, null, null, false, false, null, null, null, null, null, null, null, false, null, 0, 0, false, false, false, null, null, 0, null, false, false, false, false, false, false, false, false, null, null, null, null, null, null, false, false, -8193, -1, -1, 63));
        return Unit.INSTANCE;
    }
}
