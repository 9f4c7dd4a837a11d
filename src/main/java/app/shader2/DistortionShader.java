/*
 * Immutable value object for a pair of int ids, given to ShaderId and kept again in local fields.
 * Identity, hashing and text form all come from those local fields.
 */
package app.shader2;

import util.FloatHashUtil;

public final class DistortionShader extends ShaderId {
    public final int extId11;
    public final int inputId11;

    public DistortionShader(int extId, int inputId) {
        super(extId, inputId);
        this.extId11 = extId;
        this.inputId11 = inputId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Only instances of this final class can be equal to it. Objects of sibling ShaderId
        // subclasses are rejected here, even when their ids match.
        if (!(other instanceof DistortionShader)) {
            return false;
        }
        DistortionShader that = (DistortionShader) other;
        if (this.extId11 != that.extId11) {
            return false;
        }
        return this.inputId11 == that.inputId11;
    }

    @Override
    public final int hashCode() {
        // Uses the same 31-multiplier scheme as the sibling classes: extId 3 and inputId 1 give
        // 94.
        return (Integer.hashCode(this.extId11) * 31) + Integer.hashCode(this.inputId11);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("DistortionShader(extId=");
        sb.append(this.extId11);
        sb.append(", inputId=");
        return FloatHashUtil.appendAndBuild(sb, this.inputId11, ")");
    }
}
