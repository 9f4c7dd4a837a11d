/*
 * Immutable value pairing an index with a ProgramData, whose equality, hash and text are built
 * from both fields.
 */
package rendering;

import app.filter3.ProgramData;

import kotlin.jvm.internal.Intrinsics;

public final class ImageGlData {
    public final int index;
    public final ProgramData programData;

    public ImageGlData(int index, ProgramData programData) {
        this.index = index;
        this.programData = programData;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if ((other instanceof ImageGlData) == false) {
            return false;
        }
        ImageGlData otherData = ((ImageGlData) other);
        // The primitive index is compared before the object field.
        if (index != otherData.index) { return false; }
        // Intrinsics.areEqual compares the two programData values for equality.
        if (Intrinsics.areEqual(programData, otherData.programData) == false) { return false; }
        return true;
    }

    @Override
    public int hashCode() {
        // Computes 31 times the index hash plus the programData hash; programData is dereferenced
        // here, so a null one makes hashCode throw while equals still treats two nulls as equal.
        int result = Integer.hashCode(index);
        result = result * 31 + programData.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return new StringBuilder("ImageGlData(")
                .append("index=").append(index).append(", ")
                .append("programData=").append(programData)
                .append(")")
                .toString();
    }
}
