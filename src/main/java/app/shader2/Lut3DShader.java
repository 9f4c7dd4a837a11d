/*
 * Value type holding an extId and inputId pair. Both go to the ShaderId constructor and are stored
 * again here for equality, hashing and printing.
 */
package app.shader2;

public final class Lut3DShader extends ShaderId {
    public final int extId;
    public final int inputId;

    public Lut3DShader(int extId, int inputId) {
        super(extId, inputId);
        this.extId = extId;
        this.inputId = inputId;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) return true;
        // The class is final, so this instanceof test only admits Lut3DShader instances; another
        // ShaderId subclass with the same ids is never equal.
        if(!(other instanceof Lut3DShader)) return false;

        Lut3DShader that = (Lut3DShader) other;
        return this.extId == that.extId && this.inputId == that.inputId;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(extId) * 31 + Integer.hashCode(inputId);
    }

    @Override
    public final String toString() {
        return "Lut3DShader(extId="+extId+", inputId="+inputId+")";
    }
}
