/*
 * Coroutine body that writes a playing flag into the player view state, with the flag fixed when
 * the body is created. create copies the owner and the flag into a new instance and ignores the
 * scope. invoke runs the body at once without suspending. Unlike PlayingFlagUpdater, which takes
 * its flag from the call argument, this body carries the flag from construction.
 */
package app.player4;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class PlayingStateApplier extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PlayerViewModel owner;
    /**
     * Set once in the constructor and carried unchanged into every instance that create makes.
     */
    public final boolean playing;

    public PlayingStateApplier(PlayerViewModel playerViewModel, boolean playing, Continuation continuation) {
        super(2, continuation);
        this.owner = playerViewModel;
        this.playing = playing;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PlayingStateApplier(this.owner, this.playing, continuation);
    }

    @Override // nl.Function2
    public final Object invoke(Object obj, Object obj2) {
        PlayingStateApplier playingStateApplier = (PlayingStateApplier) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        playingStateApplier.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        PlayerViewModel playerViewModel = this.owner;
        // The flag goes into a late argument slot near the end of the list, a different position
        // from the one PlayingFlagUpdater fills, so the two bodies update different parts of the
        // state.
        playerViewModel.setViewState(PlayerViewState.copy(PlayerViewModel.getState(playerViewModel), null, null, 0.0f, false, false, null, 0, null, null, null, false, null, 0L, false, null, false, false, false, null, null, false, false, false, false, false, false, null, false, 0L, null, null, 0L, null, null, false, null, null, null, null, null, false, false, false, false, null, false, null, null, 0.0f, 0L, 0L, null, null, false, false, null, null, false, null, null, false, false, null, null, null, null, null, null, null, false, null, 0, 0, false, false, false, null, null, 0, null, false, false, false, false, false, false, this.playing, false, null, null, null, null, null, null, false, false, -1, -1, -268435457, 63));
        return Unit.INSTANCE;
    }
}
