package bk;

import android.graphics.Bitmap;

import com.pelnodor.luma.domain.entity.project.color.ColorTag;

import java.util.Objects;

/**
 * One row of the project list: the project's id, name, info line and notes, its colour tag, the
 * thumbnail once loaded, and whether the row is selected. Rows are compared by value (list
 * diffing) and by id (the same project).
 */
public final class ClipItem {
    public final long id;
    public final String name;
    public final String info;
    public final String notes;
    public final ColorTag colorTag;
    public final Bitmap thumbnail;
    public final boolean isSelected;

    public ClipItem(long id, String name, String info, String notes, ColorTag colorTag, Bitmap thumbnail, boolean isSelected) {
        this.id = id;
        this.name = name;
        this.info = info;
        this.notes = notes;
        this.colorTag = colorTag;
        this.thumbnail = thumbnail;
        this.isSelected = isSelected;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ClipItem)) {
            return false;
        }
        ClipItem that = (ClipItem) other;
        return id == that.id && isSelected == that.isSelected && Objects.equals(name, that.name)
                && Objects.equals(info, that.info) && Objects.equals(notes, that.notes)
                && Objects.equals(colorTag, that.colorTag) && Objects.equals(thumbnail, that.thumbnail);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name, info, notes, colorTag, thumbnail, isSelected);
    }

    @Override
    public String toString() {
        return "ClipItem(id=" + id + ", name=" + name + ", info=" + info + ", notes=" + notes + ", colorTag="
                + colorTag + ", thumbnail=" + thumbnail + ", isSelected=" + isSelected + ")";
    }
}
