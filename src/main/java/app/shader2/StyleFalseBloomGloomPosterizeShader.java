/*
 * Value key built from an extId and inputId, forwarded to ShaderId and kept here as public finals
 * for equals, hashCode and toString.
 */
package app.shader2;

public final class StyleFalseBloomGloomPosterizeShader extends ShaderId {
    public final int extId;
    public final int inputId;

    public StyleFalseBloomGloomPosterizeShader(int extId, int inputId) {
        super(extId, inputId);
        this.extId = extId;
        this.inputId = inputId;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) return true;
        if(!(other instanceof StyleFalseBloomGloomPosterizeShader)) return false;

        StyleFalseBloomGloomPosterizeShader that = (StyleFalseBloomGloomPosterizeShader) other;
        return this.extId == that.extId && this.inputId == that.inputId;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(extId) * 31 + Integer.hashCode(inputId);
    }

    @Override
    public final String toString() {
        // The printed prefix is StyleFalseBloomGloomPosterize rather than the full class name, so
        // searches in the logs must use that text.
        return "StyleFalseBloomGloomPosterize(extId="+extId+", inputId="+inputId+")";
    }
}
