package app.presets.ui;

import android.graphics.Bitmap;

import kotlin.jvm.internal.Intrinsics;

/**
 * An item of a preset list.
 *
 * @param title      Name of the preset.
 * @param thumb      Bitmap to show in the preview, if it is loaded. It may be null.
 * @param preset     Reference to the preset.
 * @param isSelected Whether this item is selected in the UI.
 */
public final class PresetItem extends EffectItem {
    public final String title;
    public final Bitmap thumb;
    public final Object preset;
    public final boolean isSelected;

    public PresetItem(String title, Bitmap thumb, Object preset, boolean isSelected) {
        super();
        // Both checks run before any field is set, so a null title or preset fails construction;
        // thumb alone may be null.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(preset, "preset");
        this.title = title;
        this.thumb = thumb;
        this.preset = preset;
        this.isSelected = isSelected;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof app.presets.ui.PresetItem)) {
            return false;
        }
        app.presets.ui.PresetItem presetItem = (app.presets.ui.PresetItem) obj;
        if (!Intrinsics.areEqual(this.title, presetItem.title)) {
            return false;
        }
        // Bitmaps compare by Intrinsics.areEqual, so two items with different Bitmap objects for the same preset
        // are unequal.
        if (!Intrinsics.areEqual(this.thumb, presetItem.thumb)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.preset, presetItem.preset)) {
            return false;
        }
        return this.isSelected == presetItem.isSelected;
    }

    @Override
    public final int hashCode() {
        int result;
        result = this.title.hashCode();
        Bitmap bitmap = this.thumb;
        // The thumb contributes 0 when null, matching equals treating two null thumbs as equal.
        result = (((result * 31) + (bitmap == null ? 0 : bitmap.hashCode())) * 31) + this.preset.hashCode();
        // The selection flag adds 1 or 0 last, so a selected and an unselected item with the same
        // fields hash differently.
        return (result * 31) + (this.isSelected ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "Item(title=" + this.title + ", thumb=" + this.thumb + ", preset=" + this.preset + ", isSelected=" + this.isSelected + ")";
    }
}
