/*
 * Zero-argument callback whose type code picks one player action. Type 0 hands a ResetPlaybackJob
 * to l3.R0, type 1 returns the view state to DefaultState.Idle, and type 2 calls
 * togglePlayback(true). invoke routes types 0 to 2 to perform and returns Unit. Any other type
 * skips perform and returns a new TrackCoroutineHandler for the view model instead.
 */
package app.editor2;

import app.editor.state.DefaultState;
import app.luma.sorting.TrackCoroutineHandler;
import kotlin.Unit;
import com.google.android.gms.internal.measurement.l3;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EditorActionFunction extends Lambda implements Function0 {
    public final int type;
    public final PlayerViewModel viewModel;

    public EditorActionFunction(PlayerViewModel playerViewModel, int i) {
        super(0);
        this.type = i;
        this.viewModel = playerViewModel;
    }

    public final void perform() {
        PlayerViewModel this$0 = this.viewModel;
        switch (type) {
            case 0 -> {
                int i = PlayerViewModel.INITIAL_VALUE;
                // The job is created with no continuation and passed to l3.R0 together with the
                // view model's coroutine scope.
                l3.R0(this$0.coroutineScope, null, null, new ResetPlaybackJob(this$0, null), 3);
            }
            case 1 -> {
                ViewState currentState = PlayerViewModel.getViewState(this$0);
                this$0.setViewState(ViewState.copy(currentState, false, false, null, null, 0.0f, 0.0f, null, DefaultState.Idle, null, 0L, 0L, null, null, false, false, false, false, false, null, null, null, 0, 0, false, false, null, null, null, null, null, 2147483391));
            }
            // Reached for type 2, because invoke calls perform only for types 0 to 2.
            default -> this$0.togglePlayback(true);
        }
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (type) {
            case 0 -> {
                perform();
                return unit;
            }
            case 1 -> {
                perform();
                return unit;
            }
            case 2 -> {
                perform();
                return unit;
            }
            default -> {
                return new TrackCoroutineHandler(this.viewModel);
            }
        }
    }
}
