/*
 * Immutable title entry: an int titleId with a name and notes that must be non-null. equals checks
 * all three fields and hashCode combines the same three, so equal items produce equal hashes.
 */
package app.gallery.selection;

import kotlin.jvm.internal.Intrinsics;

import app.filters.animation.CommonUtils;

import media.MathUtils;

import util.FloatHashUtil;

public final class TitleItem extends MathUtils {
    public final int titleId;
    public final String name;
    public final String notes;

    public TitleItem(int titleId, String name, String notes) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(notes, "notes");
        this.titleId = titleId;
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
        if (!(other instanceof TitleItem)) return false;
        TitleItem that = (TitleItem) other;
        if (this.titleId != that.titleId) return false;
        if (!Intrinsics.areEqual(this.name, that.name)) return false;
        if (!Intrinsics.areEqual(this.notes, that.notes)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // With titleId 2 the result is 2 * 31 = 62 before hashStep adds name; a negative id such
        // as -1 gives -31, which is still a valid hash.
        int result = Integer.hashCode(this.titleId) * 31;
        result = CommonUtils.hashStep(this.name, result, 31);
        return this.notes.hashCode() + result;
    }

    @Override
    public String toString() {
        // The text starts with "Titles(", not the class name, so logs show that label.
        return FloatHashUtil.build(new StringBuilder("Titles(titleId=").append(this.titleId).append(", name=")
                .append(this.name).append(", notes="), this.notes, ")");
    }
}
