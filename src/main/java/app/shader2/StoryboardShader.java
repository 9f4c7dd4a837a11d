/*
 * Value object keyed on extId and inputId. Equal pairs give equal objects and equal hash codes, so
 * instances work as map or set keys.
 */
package app.shader2;

public final class StoryboardShader extends ShaderId {
    public final int extId;
    public final int inputId;

    public StoryboardShader(int extId, int inputId) {
        super(extId, inputId);
        this.extId = extId;
        this.inputId = inputId;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) return true;
        if(!(other instanceof StoryboardShader)) return false;

        StoryboardShader that = (StoryboardShader) other;
        return this.extId == that.extId && this.inputId == that.inputId;
    }

    @Override
    public final int hashCode() {
        // For extId 4 and inputId 9 this yields 4*31+9 = 133; swapping them gives 9*31+4 = 283, so
        // the order of the ids matters.
        return Integer.hashCode(extId) * 31 + Integer.hashCode(inputId);
    }

    @Override
    public final String toString() {
        return "StoryboardShader(extId="+extId+", inputId="+inputId+")";
    }
}
