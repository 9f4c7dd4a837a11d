/*
 * Immutable extId and inputId pair, handed to ShaderId and stored as public finals. Equality,
 * hashing and printing all read only these two fields.
 */
package app.shader2;

public final class TransitionPushesShader extends ShaderId {
    public final int extId;
    public final int inputId;

    public TransitionPushesShader(int extId, int inputId) {
        super(extId, inputId);
        this.extId = extId;
        this.inputId = inputId;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) return true;
        // An instance of another ShaderId subclass fails here even with identical ids, so keys
        // from different classes are never equal.
        if(!(other instanceof TransitionPushesShader)) return false;

        TransitionPushesShader that = (TransitionPushesShader) other;
        return this.extId == that.extId && this.inputId == that.inputId;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.extId) * 31 + Integer.hashCode(this.inputId);
    }

    @Override
    public final String toString() {
        return "TransitionPushesShader(extId=" + this.extId+ ", inputId=" + this.inputId + ")";
    }
}
