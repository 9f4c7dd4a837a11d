/*
 * One-argument callback that reacts to a PlayerException by launching a coroutine in the owning
 * view model's coroutineScope. The kind given at construction selects the coroutine: 0 launches
 * ExceptionDelayCoroutine and any other value launches DelayedFailureCoroutine. Both coroutines
 * receive the stored continuation and the error. The handler returns as soon as the launch is made
 * and does not wait for the coroutine.
 */
package app.player4;

import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.tools.player.exceptions.PlayerException;
import kotlin.coroutines.Continuation;
import app.viewmodel.BaseViewModel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PlayerErrorHandler extends Lambda implements Function1 {
    public final Continuation continuation;
    public final PlayerViewModel owner;
    /**
     * Fixed at construction; only 0 is treated specially, and every other value takes the default
     * branch.
     */
    public final int kind;

    public PlayerErrorHandler(int kind, PlayerViewModel playerViewModel, Continuation continuation) {
        super(1);
        this.kind = kind;
        this.owner = playerViewModel;
        this.continuation = continuation;
    }

    public final void handleError(PlayerException playerException) {
        int kind = this.kind;
        Continuation continuation = this.continuation;
        BaseViewModel baseViewModel = this.owner;
        switch (kind) {
            case 0:
                // A null error fails here before anything is launched.
                Intrinsics.checkNotNull(playerException, "error");
                BuildersKt.launch(baseViewModel.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ExceptionDelayCoroutine(continuation, playerException, null));
                return;
            default:
                Intrinsics.checkNotNull(playerException, "error");
                BuildersKt.launch(baseViewModel.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DelayedFailureCoroutine(continuation, playerException, null));
                return;
        }
    }

    @Override // nl.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                handleError((PlayerException) obj);
                return unit;
            default:
                handleError((PlayerException) obj);
                return unit;
        }
    }
}
