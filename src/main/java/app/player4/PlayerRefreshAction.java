/*
 * Coroutine body that starts a player reset by launching PlayerResetCoroutine in the view model's
 * coroutineScope. It returns Unit right after the launch, so the reset runs on its own, and any
 * failure in it surfaces in that scope, not in this lambda. Like the other bodies here, it never
 * suspends.
 */
package app.player4;

import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class PlayerRefreshAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PlayerViewModel owner;

    public PlayerRefreshAction(PlayerViewModel playerViewModel, Continuation continuation) {
        super(2, continuation);
        this.owner = playerViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PlayerRefreshAction(this.owner, continuation);
    }

    @Override // nl.Function2
    public final Object invoke(Object obj, Object obj2) {
        PlayerRefreshAction playerRefreshAction = (PlayerRefreshAction) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        playerRefreshAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        int i = PlayerViewModel.DEFAULT_ZERO;
        PlayerViewModel playerViewModel = this.owner;
        // The empty context and default start mean the reset is scheduled under the scope's own
        // context and may begin after this body has already returned.
        BuildersKt.launch(playerViewModel.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PlayerResetCoroutine(playerViewModel, null));
        return Unit.INSTANCE;
    }
}
