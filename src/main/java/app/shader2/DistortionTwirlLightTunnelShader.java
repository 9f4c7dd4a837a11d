/*
 * Immutable value object built from two int ids. The constructor forwards them to ShaderId and
 * also copies them into this class's fields, which drive equals, hashCode and toString.
 */
package app.shader2;

import util.FloatHashUtil;

public final class DistortionTwirlLightTunnelShader extends ShaderId {
    public final int extId12;
    public final int inputId12;

    public DistortionTwirlLightTunnelShader(int extId, int inputId) {
        super(extId, inputId);
        this.extId12 = extId;
        this.inputId12 = inputId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Equality is limited to this final class. A different ShaderId subclass with identical
        // ids still compares unequal.
        if (!(other instanceof DistortionTwirlLightTunnelShader)) {
            return false;
        }
        DistortionTwirlLightTunnelShader that = (DistortionTwirlLightTunnelShader) other;
        if (this.extId12 != that.extId12) {
            return false;
        }
        return this.inputId12 == that.inputId12;
    }

    @Override
    public final int hashCode() {
        // Folds both ids into one int with multiplier 31, so equal objects share a hash. For
        // example, extId 0 and inputId 7 give 7.
        return (Integer.hashCode(this.extId12) * 31) + Integer.hashCode(this.inputId12);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("DistortionTwirlLightTunnelShader(extId=");
        sb.append(this.extId12);
        sb.append(", inputId=");
        return FloatHashUtil.appendAndBuild(sb, this.inputId12, ")");
    }
}
