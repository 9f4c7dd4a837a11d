/*
 * An end event carrying one flag, isProjectChanged, which decides equality, the hash and the text
 * form.
 */
package app.storyline.drag;

/** End event; tells whether the project was changed. */
public final class EndEvent extends ParametricEqQListener {

    public final boolean isProjectChanged;

    public EndEvent(boolean isProjectChanged) {
        this.isProjectChanged = isProjectChanged;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof EndEvent)) return false;
        EndEvent that = (EndEvent) other;
        return this.isProjectChanged == that.isProjectChanged;
    }

    /**
     * Maps true to 1 and false to 0, so events with the same flag get equal hashes.
     */
    @Override
    public final int hashCode() {
        return this.isProjectChanged ? 1 : 0;
    }

    @Override
    public final String toString() {
        return "End(isProjectChanged=" + this.isProjectChanged + ")";
    }
}
