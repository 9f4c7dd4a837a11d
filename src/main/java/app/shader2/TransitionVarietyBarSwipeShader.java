/*
 * Value object made of an extId and inputId. Two instances with equal ids are interchangeable as
 * map keys, because equals and hashCode agree on those fields.
 */
package app.shader2;

public final class TransitionVarietyBarSwipeShader extends ShaderId {
    public final int extId;
    public final int inputId;

    public TransitionVarietyBarSwipeShader(int extId, int inputId) {
        super(extId, inputId);
        this.extId = extId;
        this.inputId = inputId;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) return true;
        if(!(other instanceof TransitionVarietyBarSwipeShader)) return false;

        TransitionVarietyBarSwipeShader that = (TransitionVarietyBarSwipeShader) other;
        return this.extId == that.extId && this.inputId == that.inputId;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode is the identity on int, so extId 5 and inputId 3 give 155+3 = 158;
        // large ids simply wrap around.
        return Integer.hashCode(this.extId) * 31 + Integer.hashCode(this.inputId);
    }

    @Override
    public final String toString() {
        return "TransitionVarietyBarSwipeShader(extId=" + this.extId+ ", inputId=" + this.inputId + ")";
    }
}
