/*
 * Immutable pan setting made of a balance value and an enabled flag.
 */
package app.audio.effect;

public final class PanFilter extends AudioEffect {
    public final float balance;
    public final boolean isEnabled;

    public PanFilter(float balance, boolean isEnabled) {
        this.balance = balance;
        this.isEnabled = isEnabled;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PanFilter)) {
            return false;
        }
        PanFilter panFilter = (PanFilter) obj;
        return Float.compare(this.balance, panFilter.balance) == 0
        && this.isEnabled == panFilter.isEnabled;
    }

    /**
     * Worked case: balance 0.0f hashes to 0, so the result is 1 when enabled and 0 when disabled.
     * Balance -0.0f gives a different hash, matching equals.
     */
    public final int hashCode() {
        return (this.isEnabled ? 1 : 0) 
        + (Float.hashCode(this.balance) * 31);
    }

    public final String toString() {
        return "PanFilter(balance=" + this.balance + ", isEnabled=" + this.isEnabled + ")";
    }
}
