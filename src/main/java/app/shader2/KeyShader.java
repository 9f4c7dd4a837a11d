/*
 * Immutable key made of two GL ids, extId and inputId. Both are passed to ShaderId and also kept
 * here, so equals and hashCode can compare them by value.
 */
package app.shader2;

public final class KeyShader extends ShaderId {
    public final int extId;
    public final int inputId;

    public KeyShader(int extId, int inputId) {
        super(extId, inputId);
        this.extId = extId;
        this.inputId = inputId;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) return true;
        if(!(other instanceof KeyShader)) return false;

        KeyShader that = (KeyShader) other;
        return this.extId == that.extId && this.inputId == that.inputId;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int itself, so extId 3 and inputId 7 hash to 3*31+7 = 100.
        return Integer.hashCode(extId) * 31 + Integer.hashCode(inputId);
    }

    @Override
    public final String toString() {
        return "KeyShader(extId="+extId+", inputId="+inputId+")";
    }
}
