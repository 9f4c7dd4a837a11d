/*
 * Holds the extId and inputId pair for the simple shader. Both are handed to ShaderId, and
 * equality compares these two fields alone.
 */
package app.shader2;

public final class SimpleShader extends ShaderId {
    public final int extId;
    public final int inputId;

    public SimpleShader(int extId, int inputId) {
        super(extId, inputId);
        this.extId = extId;
        this.inputId = inputId;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) return true;
        // Only another SimpleShader can match: the class is final and instanceof rejects every
        // other type, including null.
        if(!(other instanceof SimpleShader)) return false;

        SimpleShader that = (SimpleShader) other;
        return this.extId == that.extId && this.inputId == that.inputId;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(extId) * 31 + Integer.hashCode(inputId);
    }

    @Override
    public final String toString() {
        return "SimpleShader(extId="+extId+", inputId="+inputId+")";
    }
}
