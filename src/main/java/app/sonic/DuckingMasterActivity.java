/*
 * Immutable value pairing a playback position in microseconds with an active flag; it is compared,
 * hashed and printed by those two fields only.
 */
package app.sonic;

import com.google.android.gms.internal.measurement.HashHelpers;

public final class DuckingMasterActivity {
    public final long positionUs;
    public final boolean isActive;
    /** isActive under the name AudioFilterChain reads: the master was below its threshold. */
    public final boolean belowThreshold;

    public DuckingMasterActivity(long positionUs, boolean isActive) {
        this.positionUs = positionUs;
        this.isActive = isActive;
        // belowThreshold is always a copy of isActive, which is why equals and hashCode can leave
        // it out.
        this.belowThreshold = isActive;
    }

    @Override
    public final boolean equals(final Object other) {
        return this == other || other instanceof DuckingMasterActivity && this.positionUs == ((DuckingMasterActivity) other).positionUs && this.isActive == ((DuckingMasterActivity) other).isActive;
    }

    @Override
    public final int hashCode() {
        // Example: positionUs 10 with isActive true gives 1 + 10 * 31 = 311.
        return (this.isActive ? 1 : 0) + Long.hashCode(this.positionUs) * 31;
    }

    @Override
    public final String toString() {
        return HashHelpers.appendBooleanAndString(new StringBuilder("DuckingMasterActivity(positionUs=").append(this.positionUs).append(", isActive="), this.isActive, ")");
    }
}
