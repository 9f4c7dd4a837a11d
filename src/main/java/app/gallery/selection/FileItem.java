package app.gallery.selection;

import kotlin.jvm.internal.Intrinsics;

import app.filters.animation.CommonUtils;

import media.MathUtils;

import util.FloatHashUtil;

/**
 * Value holder for a file entry; fileUri may be null, and hashCode treats a null fileUri as
 * hashing to 0.
 */
public final class FileItem extends MathUtils {
    public final String fileUri;
    public final String name;
    public final String notes;

    public FileItem(String fileUri, String name, String notes) {
        // Only name and notes are null-checked; fileUri is not.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(notes, "notes");
        this.fileUri = fileUri;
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
        if (!(other instanceof FileItem)) return false;
        FileItem that = (FileItem) other;
        if (!Intrinsics.areEqual(this.fileUri, that.fileUri)) return false;
        if (!Intrinsics.areEqual(this.name, that.name)) return false;
        if (!Intrinsics.areEqual(this.notes, that.notes)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Same fields as equals, so equal items hash the same; a null fileUri hashes to 0, as
        // equals accepts it.
        int result = (this.fileUri == null ? 0 : this.fileUri.hashCode()) * 31;
        result = CommonUtils.hashStep(this.name, result, 31);
        return this.notes.hashCode() + result;
    }

    @Override
    public String toString() {
        return FloatHashUtil.build(new StringBuilder("File(fileUri=").append(this.fileUri).append(", name=")
                .append(this.name).append(", notes="), this.notes, ")");
    }
}
