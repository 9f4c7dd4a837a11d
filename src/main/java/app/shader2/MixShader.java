/*
 * Pairs an extId with an inputId as a value object: two MixShader objects with the same pair are
 * equal and have the same hash code.
 */
package app.shader2;

public final class MixShader extends ShaderId {
    public final int extId;
    public final int inputId;

    public MixShader(int extId, int inputId) {
        super(extId, inputId);
        this.extId = extId;
        this.inputId = inputId;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) return true;
        if(!(other instanceof MixShader)) return false;

        MixShader that = (MixShader) other;
        return this.extId == that.extId && this.inputId == that.inputId;
    }

    @Override
    public final int hashCode() {
        // The arithmetic wraps on overflow, which does no harm in a hash; extId 1 and inputId 2
        // give 33.
        return Integer.hashCode(extId) * 31 + Integer.hashCode(inputId);
    }

    @Override
    public final String toString() {
        return "MixShader(extId="+extId+", inputId="+inputId+")";
    }
}
