/*
 * Packages one of several player actions as a no-argument function bound to a PlayerViewModel,
 * with the action chosen by an index fixed at construction. invoke dispatches on that index. Index
 * 2 returns a new TrackCoroutineHandler for the view model, and every other index runs execute and
 * returns Unit. execute does one of four things: it passes a ProjectStartCoroutine to l3.R0
 * together with the view model's coroutine scope, writes a view state carrying DefaultState.Idle,
 * toggles play/pause, or sends a PlaybackEvent.
 */
package app.player4;

import com.google.android.gms.internal.measurement.l3;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import app.editor.state.DefaultState;
import app.luma.sorting.TrackCoroutineHandler;

public final class PlayerCommand extends Lambda implements Function0 {
    /**
     * Selects the action. Indices 0, 1, 3, 4, 5 and 6 have their own branches in execute. Any
     * other value except 2, negatives included, ends in OnCompleted.
     */
    public final int actionIndex;

    public final PlayerViewModel viewModel;

    public PlayerCommand(PlayerViewModel viewModel, int actionIndex) {
        super(0);
        this.actionIndex = actionIndex;
        this.viewModel = viewModel;
    }

    /**
     * Index 2 is never routed here by invoke. A direct call with index 2 falls to the default
     * branch and sends OnCompleted.
     */
    public final void execute() {
        DefaultState released = DefaultState.Idle;
        PlayerViewModel playerViewModel = this.viewModel;
        switch (this.actionIndex) {
            case 0:
                l3.R0(playerViewModel.coroutineScope, null, null, new ProjectStartCoroutine(playerViewModel, null), 3);
                return;
            case 1:
                // Indices 1 and 3 behave identically. The view state is replaced by
                // PlayerViewState.copy$default of the current state, and DefaultState.Idle is the
                // only non-null object argument passed.
                playerViewModel.setViewState(PlayerViewState.copy$default(PlayerViewModel.access$getState(playerViewModel), null, null, 0.0F, false, false, null, 0, null, null, null, false, null, 0L, false,
                        released, false, false, false, null, null, false, false, false, false, false, false, null, false, 0L,
                        null, null, 0L, null, null, false, null, null, null, null, null, false, false, false, false,
                        null, false, null, null, 0.0F, 0L, 0L, null, null, false, false, null, null, false, null, null,
                        false, false, null, null, null, null, null, null, null, false, null, 0, 0, false, false, false,
                        null, null, 0, null, false, false, false, false, false, false, false, false, null, null, null,
                        null, null, null, false, false, -131073, -1, -1, 63));
                return;
            case 3:
                playerViewModel.setViewState(PlayerViewState.copy$default(PlayerViewModel.access$getState(playerViewModel), null, null, 0.0F, false, false, null, 0, null, null, null, false, null, 0L, false,
                        released, false, false, false, null, null, false, false, false, false, false, false, null, false, 0L,
                        null, null, 0L, null, null, false, null, null, null, null, null, false, false, false, false,
                        null, false, null, null, 0.0F, 0L, 0L, null, null, false, false, null, null, false, null, null,
                        false, false, null, null, null, null, null, null, null, false, null, 0, 0, false, false, false,
                        null, null, 0, null, false, false, false, false, false, false, false, false, null, null, null,
                        null, null, null, false, false, -131073, -1, -1, 63));
                return;
            case 4:
                playerViewModel.togglePlayPause(true);
                return;
            case 5:
                playerViewModel.sendEvent(PlaybackEvent.OnPrepared);
                return;
            case 6:
                playerViewModel.sendEvent(PlaybackEvent.OnStarted);
                return;
            // Indices 7 and above land here and report completion through sendEvent.
            default:
                playerViewModel.sendEvent(PlaybackEvent.OnCompleted);
                return;
        }
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.actionIndex) {
            case 0:
                execute();
                return unit;
            case 1:
                execute();
                return unit;
            case 2:
                // Kind 2 builds a handler instead of running an action.
                return new TrackCoroutineHandler(this.viewModel);
            case 3:
                execute();
                return unit;
            case 4:
                execute();
                return unit;
            case 5:
                execute();
                return unit;
            case 6:
                execute();
                return unit;
            default:
                execute();
                return unit;
        }
    }
}
