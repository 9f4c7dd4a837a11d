/*
 * Coroutine body that stops the view model's player and then launches SeekPlaybackCoroutine in the
 * view model's scope. That coroutine re-seeks the position tracker to the player's current
 * position. This body never suspends. The seek runs as a separate coroutine in that scope, not
 * inline here.
 */
package app.player4;

import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class ProjectStartCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PlayerViewModel viewModel;

    public ProjectStartCoroutine(PlayerViewModel playerViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = playerViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ProjectStartCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ProjectStartCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        int i = PlayerViewModel.DEFAULT_ZERO;
        PlayerViewModel playerViewModel = this.viewModel;
        // The stop comes before the launch, so the position that the launched coroutine reads
        // belongs to the stopped player.
        playerViewModel.stopPlayer();
        SeekPlaybackCoroutine seekPlaybackCoroutine = new SeekPlaybackCoroutine(playerViewModel, null);
        // Launched with the default start and an empty extra context, so it takes its dispatcher
        // from the view model's scope.
        BuildersKt.launch(playerViewModel.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, seekPlaybackCoroutine);
        return Unit.INSTANCE;
    }
}
