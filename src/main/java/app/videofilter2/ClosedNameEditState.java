/*
 * Closed variant of SaveUserPresetState that holds an id and a name, with value equality over both
 * and a copy that replaces only the name.
 */
package app.videofilter2;

import kotlin.jvm.internal.Intrinsics;

public final class ClosedNameEditState extends SaveUserPresetState {
    public final int id;
    public final String name;

    /**
     * The name is not null-checked here, yet hashCode calls name.hashCode(), so callers must pass
     * a non-null name.
     */
    public ClosedNameEditState(int id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Keeps the id of the given state and builds a new instance with the new name, leaving the
     * given state unchanged.
     */
    public static ClosedNameEditState copy(ClosedNameEditState closedNameEditState, String name) {
        int id = closedNameEditState.id;
        closedNameEditState.getClass();
        return new ClosedNameEditState(id, name);
    }

    /** {@link #copy} under the name the video filters' add button (EffectPresetClickListener 0) calls. */
    public static ClosedNameEditState copyWithName(ClosedNameEditState closedNameEditState, String name) {
        return copy(closedNameEditState, name);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClosedNameEditState)) {
            return false;
        }
        ClosedNameEditState closedNameEditState = (ClosedNameEditState) obj;
        if (this.id != closedNameEditState.id || !Intrinsics.areEqual(this.name, closedNameEditState.name)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 31 times the id plus the name's hash, so id 2 with name hash h gives h + 62.
        return this.name.hashCode() + (Integer.hashCode(this.id) * 31);
    }

    @Override
    public final String toString() {
        return "Closed(id=" + this.id + ", name=" + this.name + ")";
    }
}
