/*
 * Stores the extId and inputId it is given, after forwarding them to ShaderId, and defines
 * equality, hashing and a readable string over that pair.
 */
package app.shader2;

public final class StyleComicShader extends ShaderId {
    public final int extId;
    public final int inputId;

    public StyleComicShader(int extId, int inputId) {
        super(extId, inputId);
        this.extId = extId;
        this.inputId = inputId;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) return true;
        // Rejects null and all other types, so a StyleShader with the same ids is not equal to
        // this one.
        if(!(other instanceof StyleComicShader)) return false;

        StyleComicShader that = (StyleComicShader) other;
        return this.extId == that.extId && this.inputId == that.inputId;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(extId) * 31 + Integer.hashCode(inputId);
    }

    @Override
    public final String toString() {
        return "StyleComicShader(extId="+extId+", inputId="+inputId+")";
    }
}
