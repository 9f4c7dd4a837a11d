/*
 * Records one finished export as an immutable ExportState that is compared, hashed and printed by
 * its id and both times.
 */
package app.transfer;

/**
 * The export of request id finished; startTime and endTime are when it ran (ms).
 */
public final class StateExported extends ExportState {
    public final long id;
    public final long startTime;
    public final long endTime;

    public StateExported(long id, long startTime, long endTime) {
        this.id = id;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StateExported)) {
            return false;
        }
        StateExported other = (StateExported) obj;
        // All three fields must match, so two runs with the same id at different times are not
        // equal.
        return id == other.id && startTime == other.startTime && endTime == other.endTime;
    }

    @Override
    public int hashCode() {
        // With id 1, startTime 2 and endTime 3, this gives (1*31+2)*31+3 = 1026.
        return (Long.hashCode(id) * 31 + Long.hashCode(startTime)) * 31 + Long.hashCode(endTime);
    }

    @Override
    public String toString() {
        return "StateExported(id=" + id + ", startTime=" + startTime + ", endTime=" + endTime + ")";
    }
}
