/*
 * Immutable media entry whose mediaSrc may be null while name and notes must not be. equals
 * compares all three fields null-safely and hashCode mixes the same three, so equal items hash
 * alike and work as set or map keys.
 */
package app.gallery.selection;

import kotlin.jvm.internal.Intrinsics;

import app.filters.animation.CommonUtils;

import media.MathUtils;

import util.FloatHashUtil;

public final class MediaItem extends MathUtils {
    public final String mediaSrc;
    public final String name;
    public final String notes;

    public MediaItem(String mediaSrc, String name, String notes) {
        // Only name and notes are checked; a null mediaSrc is accepted and is handled by equals,
        // hashCode and toString.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(notes, "notes");
        this.mediaSrc = mediaSrc;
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
        if (!(other instanceof MediaItem)) return false;
        MediaItem that = (MediaItem) other;
        if (!Intrinsics.areEqual(this.mediaSrc, that.mediaSrc)) return false;
        if (!Intrinsics.areEqual(this.name, that.name)) return false;
        if (!Intrinsics.areEqual(this.notes, that.notes)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // A null mediaSrc hashes as 0, so an item with null mediaSrc can be compared and
        // hashed.
        int result = (this.mediaSrc == null ? 0 : this.mediaSrc.hashCode()) * 31;
        // The running result and the factor 31 go to hashStep for name; the hash of notes is then
        // added without a further multiply.
        result = CommonUtils.hashStep(this.name, result, 31);
        return this.notes.hashCode() + result;
    }

    @Override
    public String toString() {
        return FloatHashUtil.build(new StringBuilder("Media(mediaSrc=").append(this.mediaSrc).append(", name=")
                .append(this.name).append(", notes="), this.notes, ")");
    }
}
