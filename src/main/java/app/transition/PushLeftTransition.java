package app.transition;

/**
 * Value type for a push-left transition; equality and hash depend only on duration and hasPair,
 * and it never equals another transition class with the same fields.
 */
public final class PushLeftTransition extends editor.Transition {
    public final long duration;
    public final boolean hasPair;

    public PushLeftTransition(long duration, boolean hasPair) {
        this.duration = duration;
        this.hasPair = hasPair;
    }

    @Override public long getDuration() { return duration; }
    @Override public boolean hasPair() { return hasPair; }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PushLeftTransition)) return false;
        PushLeftTransition that = (PushLeftTransition) o;
        return this.duration == that.duration && this.hasPair == that.hasPair;
    }
    @Override public int hashCode() {
        return 31 * Long.hashCode(duration) + (hasPair ? 1 : 0);
    }
    @Override public String toString() {
        return "PushLeftTransition(duration=" + duration + ", hasPair=" + hasPair + ")";
    }
}
