/*
 * A suspend function of a Boolean that writes that Boolean into the player view state. create
 * copies the argument into flag on a fresh instance bound to the same view model. invoke builds
 * such an instance and runs its invokeSuspend at once with Unit. invokeSuspend then rebuilds the
 * state through PlayerViewState.copy$default, placing the flag as the second-to-last boolean
 * argument.
 */
package app.player4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.ResultKt;

public final class PlayerStateResetLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Assigned only by create. The constructor leaves it false, so an instance run without going
     * through create writes false.
     */
    public boolean flag;
    public final PlayerViewModel this$0;

    public PlayerStateResetLambda(PlayerViewModel playerViewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = playerViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PlayerStateResetLambda playerStateResetLambda = new PlayerStateResetLambda(this.this$0, continuation);
        // Unboxing the argument throws NullPointerException for null and ClassCastException for a
        // non-Boolean.
        playerStateResetLambda.flag = ((Boolean) obj).booleanValue();
        return playerStateResetLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        Continuation continuation = (Continuation) obj2;
        // Each call gets its own instance, so concurrent invocations do not share a flag.
        PlayerStateResetLambda playerStateResetLambda = (PlayerStateResetLambda) create(Boolean.valueOf(booleanValue), continuation);
        Unit unit = Unit.INSTANCE;
        // The value returned by invokeSuspend is ignored and Unit is always returned. Nothing in
        // invokeSuspend suspends, so the state is already updated when invoke returns.
        playerStateResetLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result passed in is rethrown before the state is touched.
        ResultKt.throwOnFailure(obj);
        boolean z = this.flag;
        PlayerViewModel playerViewModel = this.this$0;
        // Every object argument here is null, and the flag sits in the slot just before the final
        // boolean. PlayerStateUpdateLambda differs only by using the final boolean slot and
        // different trailing integers.
        playerViewModel.setViewState(PlayerViewState.copy$default(PlayerViewModel.access$getState(playerViewModel), null, null, 0.0F, false, false, null, 0, null, null, null, false, null, 0L, false, null,
                false, false, false, null, null, false, false, false, false, false, false, null, false, 0L, null, null,
                0L, null, null, false, null, null, null, null, null, false, false, false, false, null, false, null,
                null, 0.0F, 0L, 0L, null, null, false, false, null, null, false, null, null, false, false, null, null,
                null, null, null, null, null, false, null, 0, 0, false, false, false, null, null, 0, null, false, false,
                false, false, false, false, false, false, null, null, null, null, null, null, z, false, -1, -1, -1, 47));
        return Unit.INSTANCE;
    }
}
