/*
 * Holds a minimum and a maximum amount as a value pair, with equals comparing both through
 * Float.compare and a hash built from both.
 */
package app.ui.controls;

public final class AmountRange {

    public final float amountMin;
    public final float amountMax;

    /**
     * Both bounds are stored as given, with no ordering check between them.
     */
    public AmountRange(final float amountMin, final float amountMax) {
        this.amountMin = amountMin;
        this.amountMax = amountMax;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AmountRange)) {
            return false;
        }
        final AmountRange other = (AmountRange) o;
        if (Float.compare(this.amountMin, other.amountMin) != 0) {
            return false;
        }
        if (Float.compare(this.amountMax, other.amountMax) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // For min 0 and max 1 the hash is Float.hashCode(1f) + 31 × 0 = 1065353216.
        return Float.hashCode(this.amountMax) + (Float.hashCode(this.amountMin) * 31);
    }

    @Override
    public final String toString() {
        // Prints under the label ViewSettings, the same label AngleRadiusViewSettings uses, so the
        // two read alike in logs.
        return "ViewSettings(amountMin=" + this.amountMin + ", amountMax=" + this.amountMax + ")";
    }
}
