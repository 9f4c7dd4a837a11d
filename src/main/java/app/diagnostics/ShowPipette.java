/*
 * UI event that names one SettingsTarget for the pipette, with equality and hashing based on that
 * target.
 */
package app.diagnostics;

import app.settings.SettingsTarget;

import kotlin.jvm.internal.Intrinsics;

public final class ShowPipette extends UiEvent {
    public final SettingsTarget targetPipette;

    public ShowPipette(SettingsTarget settingsTarget) {
        super();
        // A null target fails at construction, so equals and hashCode never meet a null.
        Intrinsics.checkNotNullParameter(settingsTarget, "targetPipette");
        this.targetPipette = settingsTarget;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowPipette)) {
            return false;
        }
        // Targets are compared with ==, by reference, not with equals.
        return this.targetPipette == ((ShowPipette) obj).targetPipette;
    }

    @Override
    public final int hashCode() {
        return this.targetPipette.hashCode();
    }

    @Override
    public final String toString() {
        return "ShowPipette(targetPipette=" + this.targetPipette + ")";
    }
}
