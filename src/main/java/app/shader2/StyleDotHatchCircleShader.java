/*
 * Immutable holder of an extId and inputId pair. The fields are public and final, set once in the
 * constructor after the ShaderId call, and they drive equality, hashing and toString.
 */
package app.shader2;

public final class StyleDotHatchCircleShader extends ShaderId {
    public final int extId;
    public final int inputId;

    public StyleDotHatchCircleShader(int extId, int inputId) {
        super(extId, inputId);
        this.extId = extId;
        this.inputId = inputId;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) return true;
        if(!(other instanceof StyleDotHatchCircleShader)) return false;

        StyleDotHatchCircleShader that = (StyleDotHatchCircleShader) other;
        return this.extId == that.extId && this.inputId == that.inputId;
    }

    @Override
    public final int hashCode() {
        // With extId 0 and inputId 5 the result is 5, the same as for any pair whose
        // extId*31+inputId is 5, so equal hashes still need the equals check.
        return Integer.hashCode(extId) * 31 + Integer.hashCode(inputId);
    }

    @Override
    public final String toString() {
        return "StyleDotHatchCircleShader(extId="+extId+", inputId="+inputId+")";
    }
}
