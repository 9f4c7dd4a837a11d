/*
 * Receives a PlayerException and passes a new coroutine object, built from the stored continuation
 * and the error, to l3.R0 together with the player view model's coroutineScope. invoke casts its
 * argument and delegates to onPlayerError. mode chooses the coroutine class:
 * PlayerErrorDelayCoroutine for 0 and PlayerErrorReporter for any other value.
 */
package app.editor2;

import com.google.android.gms.internal.measurement.l3;
import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.tools.player.exceptions.PlayerException;

import app.viewmodel.BaseViewModel;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

public final class PlayerErrorHandler extends Lambda implements Function1 {
    public final Continuation continuation;
    public final PlayerViewModel playerState;
    /**
     * 0 selects PlayerErrorDelayCoroutine; every other value selects PlayerErrorReporter.
     */
    public final int mode;

    public PlayerErrorHandler(PlayerViewModel playerState, Continuation continuation, int mode) {
        super(1);
        this.mode = mode;
        this.playerState = playerState;
        this.continuation = continuation;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        // Both branches behave alike; the split by mode happens inside onPlayerError. An argument
        // that is not a PlayerException throws ClassCastException here.
        switch (mode) {
            case 0:
                onPlayerError((PlayerException) obj);
                return unit;
            default:
                onPlayerError((PlayerException) obj);
                return unit;
        }
    }

    public final void onPlayerError(PlayerException error) {
        Continuation continuation = this.continuation;
        BaseViewModel playerState = this.playerState;
        switch (mode) {
            case 0: {
                // A null error throws NullPointerException before anything is passed to l3.R0.
                Intrinsics.checkNotNullParameter(error, "error");
                int initialValue = PlayerViewModel.INITIAL_VALUE;
                l3.R0(playerState.coroutineScope, null, null, new PlayerErrorDelayCoroutine(continuation, error, null), 3);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(error, "error");
                int initialValue = PlayerViewModel.INITIAL_VALUE;
                // Receives the same continuation and error as the delay path; only the coroutine
                // class differs.
                l3.R0(playerState.coroutineScope, null, null, new PlayerErrorReporter(continuation, error, null), 3);
                return;
            }
        }
    }
}
