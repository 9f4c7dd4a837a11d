/*
 * A PopupWindow2 variant with integer anchor coordinates, compared field by field in equals and
 * combined as 31 * anchorX + anchorY in hashCode.
 */
package app.audio.effects2;

import jo.FloatHashUtil;

public final class DistortionPreset extends PopupWindow2 {
    public final int anchorX;
    public final int anchorY;

    public DistortionPreset(int anchorX, int anchorY) {
        this.anchorX = anchorX;
        this.anchorY = anchorY;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DistortionPreset)) {
            return false;
        }
        DistortionPreset distortionPreset = (DistortionPreset) obj;
        if (this.anchorX != distortionPreset.anchorX) {
            return false;
        }
        return this.anchorY == distortionPreset.anchorY;
    }

    public final int hashCode() {
        // Different anchors can share a hash: (1, 0) and (0, 31) both give 31, and equals still
        // tells them apart.
        return Integer.hashCode(this.anchorY) + (Integer.hashCode(this.anchorX) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("DistortionPreset(anchorX=");
        sb.append(this.anchorX);
        sb.append(", anchorY=");
        return FloatHashUtil.appendIntAndSuffix(sb, this.anchorY, ")");
    }
}
