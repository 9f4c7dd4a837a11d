/*
 * Immutable transition entry made of an int transitionId and a non-null name and notes. Equality
 * covers all three fields and hashCode combines the same fields, so two items built from the same
 * values compare and hash equal.
 */
package app.gallery.selection;

import kotlin.jvm.internal.Intrinsics;

import app.filters.animation.CommonUtils;

import media.MathUtils;

import util.FloatHashUtil;

public final class TransitionItem extends MathUtils {
    public final int transitionId;
    public final String name;
    public final String notes;

    public TransitionItem(int transitionId, String name, String notes) {
        // A null name or notes fails here, at construction, so hashCode can call notes.hashCode()
        // without a null check.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(notes, "notes");
        this.transitionId = transitionId;
        this.name = name;
        this.notes = notes;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public String getNotes() {
        return this.notes;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TransitionItem)) return false;
        TransitionItem that = (TransitionItem) other;
        if (this.transitionId != that.transitionId) return false;
        if (!Intrinsics.areEqual(this.name, that.name)) return false;
        if (!Intrinsics.areEqual(this.notes, that.notes)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // transitionId 10 yields 10 * 31 = 310 as the seed passed with 31 to hashStep for the
        // name.
        int result = Integer.hashCode(this.transitionId) * 31;
        result = CommonUtils.hashStep(this.name, result, 31);
        return this.notes.hashCode() + result;
    }

    @Override
    public String toString() {
        return FloatHashUtil.build(new StringBuilder("Transition(transitionId=").append(this.transitionId)
                .append(", name=").append(this.name).append(", notes="), this.notes, ")");
    }
}
