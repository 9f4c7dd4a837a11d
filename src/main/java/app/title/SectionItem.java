/*
 * Value type for a section header in the title editor list, holding a label and a drawable
 * resource id. Equality, hashing and the text form all use both fields.
 */
package app.title;

import kotlin.jvm.internal.Intrinsics;

public final class SectionItem extends GraphicItem {

    public final String name;
    public final int drawableId;

    public SectionItem(String name, int drawableId) {
        this.name = name;
        this.drawableId = drawableId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SectionItem)) {
            return false;
        }
        SectionItem sectionItem = (SectionItem) obj;
        if (!Intrinsics.areEqual(this.name, sectionItem.name)) {
            return false;
        }
        if (this.drawableId != sectionItem.drawableId) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines both fields the same way equals compares them: name "A" (hash 65) with
        // drawableId 7 gives 65*31+7 = 2022. A null name makes this throw NullPointerException.
        return Integer.hashCode(this.drawableId) + (this.name.hashCode() * 31);
    }

    @Override
    public String toString() {
        return "Section(name=" + this.name + ", drawableId=" + this.drawableId + ")";
    }
}
