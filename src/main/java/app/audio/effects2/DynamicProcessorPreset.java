/*
 * A PopupWindow2 variant holding integer anchor coordinates. equals rejects a different anchorX
 * first and only then compares anchorY, and toString prints both under the DynamicProcessorPreset
 * label.
 */
package app.audio.effects2;

import jo.FloatHashUtil;

public final class DynamicProcessorPreset extends PopupWindow2 {
    public final int anchorX;
    public final int anchorY;

    public DynamicProcessorPreset(int anchorX, int anchorY) {
        this.anchorX = anchorX;
        this.anchorY = anchorY;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DynamicProcessorPreset)) {
            return false;
        }
        DynamicProcessorPreset dynamicProcessorPreset = (DynamicProcessorPreset) obj;
        if (this.anchorX != dynamicProcessorPreset.anchorX) {
            return false;
        }
        return this.anchorY == dynamicProcessorPreset.anchorY;
    }

    public final int hashCode() {
        // Negative anchors hash as well: (-1, 40) gives -31 + 40 = 9. Large values wrap around in
        // int arithmetic instead of failing.
        return Integer.hashCode(this.anchorY) + (Integer.hashCode(this.anchorX) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("DynamicProcessorPreset(anchorX=");
        sb.append(this.anchorX);
        sb.append(", anchorY=");
        return FloatHashUtil.appendIntAndSuffix(sb, this.anchorY, ")");
    }
}
