/*
 * Value type for a hide event that carries an optional target and color. Equality and hashing use
 * both fields, so a state flow treats a repeat of an equal hide event as unchanged.
 */
package app.settings;

import kotlin.jvm.internal.Intrinsics;

/**
 * Hides the color picker
 */
public final class HideEvent extends PipetteEvent {
    public final SettingsTarget targetPipette;
    public final Integer color;

    public HideEvent(SettingsTarget targetPipette, Integer color) {
        this.targetPipette = targetPipette;
        this.color = color;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof HideEvent)) {
            return false;
        }
        HideEvent other = (HideEvent) o;
        // Enum constants are singletons, so identity comparison is enough; null matches only null.
        if (targetPipette != other.targetPipette) {
            return false;
        }
        if (!Intrinsics.areEqual(color, other.color)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: target null and color 5 give 0 * 31 + 5 = 5; when both are null the result is
        // 0.
        int result = (targetPipette == null ? 0 : targetPipette.hashCode()) * 31;
        return result + (color != null ? color.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "Hide(targetPipette=" + targetPipette + ", color=" + color + ")";
    }
}
