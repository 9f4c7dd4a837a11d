/*
 * Writes each emitted flow value into one field of the player view model's ViewState, with mode
 * choosing the field. Modes 0 and 1 take numbers and go through applyIntValue, which places the
 * int in a different slot for each mode. Any other mode takes a Boolean and places it in a third
 * slot. Each emission reads the latest state and calls setState once, without suspending.
 */
package app.editor2;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

public final class PlayerStateUpdater implements FlowCollector {
    /**
     * 0 and 1 pick the two int slots in applyIntValue; any other value treats emissions as
     * Boolean.
     */
    public final int mode;
    public final PlayerViewModel playerState;

    public PlayerStateUpdater(PlayerViewModel playerState, int mode) {
        this.mode = mode;
        this.playerState = playerState;
    }

    public final Object applyIntValue(int value, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        // Reached from emit only with mode 0 or 1, so the default branch serves mode 1.
        switch (mode) {
            case 0:
                // The closing mask tells copy$default which parameters keep their current values,
                // so the placeholders around value are ignored.
                this.playerState.setState(ViewState.copy$default(PlayerViewModel.getViewState(this.playerState), false, false, null, null, 0.0f, 0.0f, null, null, null, 0L, 0L, null, null, false, false, false, false, false, null, null, null, value, 0, false, false, null, null, null, null, null, 2143289343));
                return unit;

            default:
                this.playerState.setState(ViewState.copy$default(PlayerViewModel.getViewState(this.playerState), false, false, null, null, 0.0f, 0.0f, null, null, null, 0L, 0L, null, null, false, false, false, false, false, null, null, null, 0, value, false, false, null, null, null, null, null, 2139095039));
                return unit;

        }
    }

    @Override // flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        switch (mode) {
            case 0:
                // Any Number subtype is accepted. intValue narrows it, so a Long outside the int
                // range wraps instead of failing.
                this.applyIntValue(((Number) obj).intValue(), continuation);
                return unit;
            case 1:
                this.applyIntValue(((Number) obj).intValue(), continuation);
                return unit;
            default:
                // Unboxing throws ClassCastException for a non-Boolean value and
                // NullPointerException for null.
                boolean booleanValue = (Boolean) obj;
                this.playerState.setState(ViewState.copy$default(PlayerViewModel.getViewState(this.playerState), false, false, null, null, 0.0f, 0.0f, null, null, null, 0L, 0L, null, null, false, false, false, false, false, null, null, null, 0, 0, booleanValue, false, null, null, null, null, null, 2130706431));
                return unit;

        }
    }
}
