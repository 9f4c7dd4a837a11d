/*
 * Immutable value that carries a long playback position plus two flags, hard and selfChange.
 * Instances compare and hash on all three fields, so two events with the same position but
 * different flags are different values.
 */
package app.scene;

import com.google.android.gms.internal.measurement.g6_2;

/**
 * @property position The position.
 * @property hard A flag marking a hard position change.
 * @property selfChange A flag marking a self change.
 */
public final class PositionEvent {
    public final long position;
    public final boolean hard;
    public final boolean selfChange;

    public PositionEvent(long position, boolean hard, boolean selfChange) {
        this.position = position;
        this.hard = hard;
        this.selfChange = selfChange;
    }

    // Overloaded constructor with defaults for parameters
    public PositionEvent(long position, boolean hard, int defaultsMask) {
        // defaultsMask bit 1 forces position to 0 and bit 2 forces hard to false, whatever was
        // passed; selfChange is always false here. For example, (500, true, 1) gives (0, true,
        // false) and (500, true, 3) gives (0, false, false).
        this(
            ((defaultsMask & 1) != 0) ? 0L : position,
            ((defaultsMask & 2) != 0) ? false : hard,
            false
        );
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PositionEvent)) {
            return false;
        } else {
            PositionEvent that = (PositionEvent)other;
            if (this.position != that.position) {
                return false;
            } else if (this.hard != that.hard) {
                return false;
            } else {
                return this.selfChange == that.selfChange;
            }
        }
    }

    public final int hashCode() {
        // Standard 31-multiplier combination; it stays consistent with equals because it uses the
        // same three fields.
        int result = Long.hashCode(position);
        result = result * 31 + (hard ? 1 : 0);
        result = result * 31 + (selfChange ? 1 : 0);
        return result;
    }

    public final String toString() {
        return g6_2.l(new StringBuilder("PositionEvent(position=").append(this.position).append(", hard=").append(this.hard)
                .append(", selfChange="), this.selfChange, ")");
    }
}
