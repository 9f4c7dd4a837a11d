/*
 * Coroutine body that, when started in a scope, subscribes the fragment to the view model's
 * media-asset flow and returns without suspending. create makes a fresh instance for each start
 * and stores the scope as its receiver. invoke goes through create and runs the body at once. Each
 * collected value is handed to a FragmentFlowCollector bound to the same fragment.
 */
package app.player3;

import collectors.FragmentFlowCollector;
import com.pelnodor.luma.ui.screens.player.PlayerFragment;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import base.BaseFragment;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.player4.PlayerViewModel;
import runtime.FlowCollection;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class PlayerProxyCustomerCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create to the CoroutineScope that the body collects in. It is null on an instance
     * that was only constructed.
     */
    public Object receiver;
    public final PlayerFragment fragment;

    public PlayerProxyCustomerCollector(PlayerFragment playerFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = playerFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The new instance shares the fragment but takes the new continuation, so every start has
        // its own state.
        PlayerProxyCustomerCollector playerProxyCustomerCollector = new PlayerProxyCustomerCollector(this.fragment, continuation);
        playerProxyCustomerCollector.receiver = obj;
        return playerProxyCustomerCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body immediately on a new instance and returns Unit whatever invokeSuspend
        // returns.
        PlayerProxyCustomerCollector playerProxyCustomerCollector = (PlayerProxyCustomerCollector) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        playerProxyCustomerCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value is a failure result, before any collection starts.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.receiver;
        BaseFragment playerFragment = this.fragment;
        FlowCollection.collectIn(((PlayerViewModel) playerFragment.getViewModel()).uiMediaAssetsObserver.getFlow(), coroutineScope, new FragmentFlowCollector(playerFragment, 7));
        return Unit.INSTANCE;
    }
}
