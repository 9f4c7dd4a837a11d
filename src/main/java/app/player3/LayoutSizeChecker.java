/*
 * Coroutine body that calls PlayerFragment.onLayoutSizeReady only when the player container
 * reports a non-zero width and a non-zero height; otherwise it returns without acting. invoke runs
 * the body synchronously through create and invokeSuspend and always returns Unit.
 */
package app.player3;

import app.ui.binding.FragmentPlayerBinding;
import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.ui.screens.player.PlayerFragment;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import androidx.viewbinding.ViewBinding;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class LayoutSizeChecker extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PlayerFragment fragment;

    public LayoutSizeChecker(PlayerFragment playerFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = playerFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LayoutSizeChecker(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LayoutSizeChecker checker = (LayoutSizeChecker) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        checker.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        PlayerFragment playerFragment = this.fragment;
        // There is no hasBinding guard here, so a null binding makes checkNotNull throw instead of
        // skipping the check.
        ViewBinding viewBindingHolder = playerFragment.binding;
        Intrinsics.checkNotNull(viewBindingHolder);
        // For example, a container of 1080 by 0 passes this width test but fails the height test
        // below, so onLayoutSizeReady is not called on this run.
        if (((FragmentPlayerBinding) viewBindingHolder).playerContainer.getWidth() != 0) {
            ViewBinding viewBindingHolder2 = playerFragment.binding;
            Intrinsics.checkNotNull(viewBindingHolder2);
            if (((FragmentPlayerBinding) viewBindingHolder2).playerContainer.getHeight() != 0) {
                PlayerFragment.onLayoutSizeReady(playerFragment);
            }
        }
        return Unit.INSTANCE;
    }
}
