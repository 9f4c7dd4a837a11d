/*
 * Immutable value object holding two int ids. Both ids are passed to the ShaderId constructor and
 * also stored in this class's own fields, which equals, hashCode and toString read.
 */
package app.shader2;

import util.FloatHashUtil;

public final class DistortionPinchBulgeBumpShader extends ShaderId {
    public final int extId10;
    public final int inputId10;

    public DistortionPinchBulgeBumpShader(int extId, int inputId) {
        super(extId, inputId);
        this.extId10 = extId;
        this.inputId10 = inputId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DistortionPinchBulgeBumpShader)) {
            return false;
        }
        DistortionPinchBulgeBumpShader that = (DistortionPinchBulgeBumpShader) other;
        // Equality needs both ids to match. Because the instanceof check names this exact final
        // class, an object of any other ShaderId subclass with the same ids is never equal to it.
        if (this.extId10 != that.extId10) {
            return false;
        }
        return this.inputId10 == that.inputId10;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int itself, so extId 2 and inputId 5 hash to 2*31+5 = 67.
        return (Integer.hashCode(this.extId10) * 31) + Integer.hashCode(this.inputId10);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("DistortionPinchBulgeBumpShader(extId=");
        sb.append(this.extId10);
        sb.append(", inputId=");
        return FloatHashUtil.appendAndBuild(sb, this.inputId10, ")");
    }
}
