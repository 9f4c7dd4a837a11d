/*
 * Value type for a show event that carries the target and an optional SkippedVideoFilter. Equality
 * and hashing use both fields, so a state flow holding this event skips a repeat of an equal one.
 */
package app.settings;

import app.model.SkippedVideoFilter;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows the color picker
 */
public final class ShowEvent extends PipetteEvent {
    public final SettingsTarget targetPipette;
    public final SkippedVideoFilter skippedVideoFilter;

    public ShowEvent(SettingsTarget targetPipette, SkippedVideoFilter skippedVideoFilter) {
        this.targetPipette = targetPipette;
        this.skippedVideoFilter = skippedVideoFilter;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ShowEvent)) {
            return false;
        }
        ShowEvent other = (ShowEvent) o;
        // Enum constants are singletons, so comparing references gives the same answer as equals.
        if (targetPipette != other.targetPipette) {
            return false;
        }
        if (!Intrinsics.areEqual(skippedVideoFilter, other.skippedVideoFilter)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Enum hashCode is identity-based, so these hashes differ between runs and must not be
        // stored or compared across processes.
        int result = targetPipette.hashCode() * 31;
        return result + (skippedVideoFilter == null ? 0 : skippedVideoFilter.hashCode());
    }

    @Override
    public final String toString() {
        return "Show(targetPipette=" + targetPipette + ", skippedVideoFilter=" + skippedVideoFilter + ")";
    }
}
