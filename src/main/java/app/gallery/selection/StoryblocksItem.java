/*
 * Immutable entry keyed by an int valsaraId plus a non-null name and notes. equals compares the id
 * numerically and the strings by content, and hashCode folds the same three fields in the same
 * order, so equal items hash alike.
 */
package app.gallery.selection;

import kotlin.jvm.internal.Intrinsics;

import app.filters.animation.CommonUtils;

import media.MathUtils;

import util.FloatHashUtil;

public final class StoryblocksItem extends MathUtils {
    public final int valsaraId;
    public final String name;
    public final String notes;

    public StoryblocksItem(int valsaraId, String name, String notes) {
        // A null name or notes is rejected here, at construction.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(notes, "notes");
        this.valsaraId = valsaraId;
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
        if (!(other instanceof StoryblocksItem)) return false;
        StoryblocksItem that = (StoryblocksItem) other;
        if (this.valsaraId != that.valsaraId) return false;
        if (!Intrinsics.areEqual(this.name, that.name)) return false;
        if (!Intrinsics.areEqual(this.notes, that.notes)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the id itself, so valsaraId 5 starts the result at 5 * 31 = 155
        // before name is folded in; large ids simply wrap on overflow.
        int result = Integer.hashCode(this.valsaraId) * 31;
        result = CommonUtils.hashStep(this.name, result, 31);
        return this.notes.hashCode() + result;
    }

    @Override
    public String toString() {
        return FloatHashUtil.build(new StringBuilder("Storyblocks(valsaraId=").append(this.valsaraId)
                .append(", name=").append(this.name).append(", notes="), this.notes, ")");
    }
}
