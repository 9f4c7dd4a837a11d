package app.presets.ui;

import kotlin.jvm.internal.Intrinsics;

/**
 * The title of a section.
 *
 * @param name       The name of the section to display.
 * @param drawableId Id of the drawable shown with the section.
 */
public final class SectionItem extends EffectItem {
    public final String name;
    public final int drawableId;

    public SectionItem(String name, int drawableId) {
        this.name = name;
        this.drawableId = drawableId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof app.presets.ui.SectionItem)) {
            return false;
        }
        app.presets.ui.SectionItem sectionItem = (app.presets.ui.SectionItem) obj;
        if (!Intrinsics.areEqual(this.name, sectionItem.name)) {
            return false;
        }
        return this.drawableId == sectionItem.drawableId;
    }

    @Override
    public final int hashCode() {
        // Calls hashCode on name directly, so a null name, which the constructor accepts, throws
        // here although equals handles it.
        return (this.name.hashCode() * 31) + Integer.hashCode(this.drawableId);
    }

    @Override
    public final String toString() {
        return "Section(name=" + this.name + ", drawableId=" + this.drawableId + ")";
    }
}
