/*
 * Immutable main-editor state: four flags, the restore progress and the settings target for the
 * pipette. Changes go through copy, which builds a new instance and uses a bit mask to choose
 * which fields come from the old state, so a caller can change one field without restating the
 * rest. equals and hashCode cover all six fields.
 */
package app.diagnostics;

import app.settings.SettingsTarget;

import java.util.Objects;

public final class ViewState {
    public final boolean isScoringCompleted;
    public final boolean isProjectFlowStarted;
    public final boolean isOpenRestoreOldFileLumaPopup;
    /**
     * hashCode dereferences this directly, so it must be non-null there, while equals and toString
     * accept null.
     */
    public final RestoreProgressState restoreProgressState;
    public final boolean isProjectSendingPreparing;
    /**
     * May be null: equals compares it by reference, and hashCode counts null as 0.
     */
    public final SettingsTarget targetPipette;

    public ViewState(boolean isScoringCompleted, boolean isProjectFlowStarted, boolean isOpenRestoreOldFileLumaPopup, RestoreProgressState restoreProgressState, boolean isProjectSendingPreparing, SettingsTarget targetPipette) {
        this.isScoringCompleted = isScoringCompleted;
        this.isProjectFlowStarted = isProjectFlowStarted;
        this.isOpenRestoreOldFileLumaPopup = isOpenRestoreOldFileLumaPopup;
        this.restoreProgressState = restoreProgressState;
        this.isProjectSendingPreparing = isProjectSendingPreparing;
        this.targetPipette = targetPipette;
    }

    /** {@link #copy} under the Kotlin default-copy name the callers use (PixelCopyListener). */
    public static ViewState copy$default(ViewState state, boolean isScoringCompleted, boolean isProjectFlowStarted, boolean isOpenRestoreOldFileLumaPopup, RestoreProgressState restoreProgressState, boolean isProjectSendingPreparing, SettingsTarget targetPipette, int mask) {
        // Passes the same arguments and mask through unchanged.
        return copy(state, isScoringCompleted, isProjectFlowStarted, isOpenRestoreOldFileLumaPopup, restoreProgressState, isProjectSendingPreparing, targetPipette, mask);
    }

    // Each set bit in mask keeps the corresponding field of state instead of the passed value.
    public static ViewState copy(ViewState state, boolean isScoringCompleted, boolean isProjectFlowStarted, boolean isOpenRestoreOldFileLumaPopup, RestoreProgressState restoreProgressState, boolean isProjectSendingPreparing, SettingsTarget targetPipette, int mask) {
        // For example, mask 1 keeps isScoringCompleted from state and takes every other value as
        // passed, while mask 63 keeps all six fields and returns a copy equal to state.
        if ((mask & 1) != 0) {
            isScoringCompleted = state.isScoringCompleted;
        }

        if ((mask & 2) != 0) {
            isProjectFlowStarted = state.isProjectFlowStarted;
        }

        if ((mask & 4) != 0) {
            isOpenRestoreOldFileLumaPopup = state.isOpenRestoreOldFileLumaPopup;
        }

        if ((mask & 8) != 0) {
            restoreProgressState = state.restoreProgressState;
        }

        if ((mask & 16) != 0) {
            isProjectSendingPreparing = state.isProjectSendingPreparing;
        }

        if ((mask & 32) != 0) {
            targetPipette = state.targetPipette;
        }

        // Always a new instance, even when every bit is set, so identity cannot show that nothing
        // changed.
        return new ViewState(isScoringCompleted, isProjectFlowStarted, isOpenRestoreOldFileLumaPopup, restoreProgressState, isProjectSendingPreparing, targetPipette);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ViewState)) {
            return false;
        } else {
            ViewState state = (ViewState) other;
            if (this.isScoringCompleted != state.isScoringCompleted) {
                return false;
            } else if (this.isProjectFlowStarted != state.isProjectFlowStarted) {
                return false;
            } else if (this.isOpenRestoreOldFileLumaPopup != state.isOpenRestoreOldFileLumaPopup) {
                return false;
            } else if (!Objects.equals(this.restoreProgressState, state.restoreProgressState)) {
                return false;
            } else if (this.isProjectSendingPreparing != state.isProjectSendingPreparing) {
                return false;
            } else {
                // targetPipette is compared by reference, while restoreProgressState uses equals.
                return this.targetPipette == state.targetPipette;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Hash with multiplier 31: with only isScoringCompleted true, a restore state of two false
        // flags (hash 0) and a null pipette, the result is 31 raised to the fifth power, 28629151.
        int result = (this.isScoringCompleted ? 1 : 0) * 31;
        result = (result + (this.isProjectFlowStarted ? 1 : 0)) * 31;
        result = (result + (this.isOpenRestoreOldFileLumaPopup ? 1 : 0)) * 31;
        result = (this.restoreProgressState.hashCode() + result) * 31;
        result = (result + (this.isProjectSendingPreparing ? 1 : 0)) * 31;
        SettingsTarget target = this.targetPipette;
        return result + (target == null ? 0 : target.hashCode());
    }

    @Override
    public final String toString() {
        return "ViewState(isScoringCompleted=" + this.isScoringCompleted + ", isProjectFlowStarted=" + this.isProjectFlowStarted + ", isOpenRestoreOldFileLumaPopup=" + this.isOpenRestoreOldFileLumaPopup + ", restoreProgressState=" + this.restoreProgressState + ", isProjectSendingPreparing=" + this.isProjectSendingPreparing + ", targetPipette=" + this.targetPipette + ")";
    }
}
