/*
 * Records the extId and inputId it is built from, after passing them to ShaderId, and treats two
 * instances as equal exactly when both ids match.
 */
package app.shader2;

public final class ThumbBackgroundShader extends ShaderId {
    public final int extId;
    public final int inputId;

    public ThumbBackgroundShader(int extId, int inputId) {
        super(extId, inputId);
        this.extId = extId;
        this.inputId = inputId;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) return true;
        // Because the class is final, this check is exact: no subclass can exist, so equality
        // stays symmetric.
        if(!(other instanceof ThumbBackgroundShader)) return false;

        ThumbBackgroundShader that = (ThumbBackgroundShader) other;
        return this.extId == that.extId && this.inputId == that.inputId;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(extId) * 31 + Integer.hashCode(inputId);
    }

    @Override
    public final String toString() {
        return "ThumbBackgroundShader(extId="+extId+", inputId="+inputId+")";
    }
}
