package app.storyline.drag;

import com.pelnodor.luma.domain.entity.ClipAttrs;

import events.PlayerEvent;
import kotlin.jvm.internal.Intrinsics;

/**
 * Drag hint type for adding a transition; carries the attributes of the two clips involved.
 */
public final class AddTransition extends PlayerEvent {

    /** Attributes of the first clip; may be {@code null}. */
    public final ClipAttrs clipAAttrs;

    /** Attributes of the second clip; may be {@code null}. */
    public final ClipAttrs clipBAttrs;

    public AddTransition(ClipAttrs clipAAttrs, ClipAttrs clipBAttrs) {
        this.clipAAttrs = clipAAttrs;
        this.clipBAttrs = clipBAttrs;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AddTransition)) return false;
        AddTransition that = (AddTransition) other;
        // Null-aware comparison: two null attributes count as equal.
        if (!Intrinsics.areEqual(this.clipAAttrs, that.clipAAttrs)) return false;
        if (!Intrinsics.areEqual(this.clipBAttrs, that.clipBAttrs)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Null attributes hash as 0, matching equals where two nulls are equal.
        int result = (this.clipAAttrs == null ? 0 : this.clipAAttrs.hashCode());
        result = 31 * result + (this.clipBAttrs == null ? 0 : this.clipBAttrs.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        return "AddTransition(clipAAttrs=" + this.clipAAttrs +
                ", clipBAttrs=" + this.clipBAttrs + ")";
    }
}
