/*
 * A suspend function of a Boolean that stores that Boolean in the view state's last boolean slot.
 * create makes a fresh instance for the same view model and copies the argument into flag. invoke
 * uses create and then runs invokeSuspend immediately with Unit. invokeSuspend builds the new
 * state with PlayerViewState.copy$default from the current state. Apart from that slot and the
 * trailing integers, it matches PlayerStateResetLambda.
 */
package app.player4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.ResultKt;

public final class PlayerStateUpdateLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Only create sets this. An instance built by the constructor alone carries false.
     */
    public boolean flag;
    public final PlayerViewModel this$0;

    public PlayerStateUpdateLambda(PlayerViewModel playerViewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = playerViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PlayerStateUpdateLambda playerStateUpdateLambda = new PlayerStateUpdateLambda(this.this$0, continuation);
        // A null or non-Boolean argument fails here, with NullPointerException or
        // ClassCastException respectively.
        playerStateUpdateLambda.flag = ((Boolean) obj).booleanValue();
        return playerStateUpdateLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        Continuation continuation = (Continuation) obj2;
        // A new instance per call keeps each invocation's flag separate.
        PlayerStateUpdateLambda playerStateUpdateLambda = (PlayerStateUpdateLambda) create(Boolean.valueOf(booleanValue), continuation);
        Unit unit = Unit.INSTANCE;
        // invoke discards what invokeSuspend returns and always yields Unit. Since invokeSuspend
        // never suspends, the update is complete on return.
        playerStateUpdateLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here, before any state change.
        ResultKt.throwOnFailure(obj);
        boolean z = this.flag;
        PlayerViewModel playerViewModel = this.this$0;
        // The flag is the last boolean argument, right before the four trailing integers. The slot
        // before it receives false.
        playerViewModel.setViewState(PlayerViewState.copy$default(PlayerViewModel.access$getState(playerViewModel), null, null, 0.0F, false, false, null, 0, null, null, null, false, null, 0L, false, null,
                false, false, false, null, null, false, false, false, false, false, false, null, false, 0L, null, null,
                0L, null, null, false, null, null, null, null, null, false, false, false, false, null, false, null,
                null, 0.0F, 0L, 0L, null, null, false, false, null, null, false, null, null, false, false, null, null,
                null, null, null, null, null, false, null, 0, 0, false, false, false, null, null, 0, null, false, false,
                false, false, false, false, false, false, null, null, null, null, null, null, false, z, -1, -1, -1, 31));
        return Unit.INSTANCE;
    }
}
