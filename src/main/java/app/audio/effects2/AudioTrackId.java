/*
 * A PopupWindow2 variant fixed at an anchor point given as integer x and y. Two instances are
 * equal only when both coordinates match and the other object is also an AudioTrackId.
 */
package app.audio.effects2;

import jo.FloatHashUtil;

public final class AudioTrackId extends PopupWindow2 {
    public final int anchorX;
    public final int anchorY;

    public AudioTrackId(int anchorX, int anchorY) {
        this.anchorX = anchorX;
        this.anchorY = anchorY;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AudioTrackId)) {
            return false;
        }
        AudioTrackId audioTrackId = (AudioTrackId) obj;
        if (this.anchorX != audioTrackId.anchorX) {
            return false;
        }
        return this.anchorY == audioTrackId.anchorY;
    }

    public final int hashCode() {
        // Integer.hashCode returns the value itself, so the hash is 31 * anchorX + anchorY; anchor
        // (2, 3) gives 65.
        return Integer.hashCode(this.anchorY) + (Integer.hashCode(this.anchorX) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("AudioTrackId(anchorX=");
        sb.append(this.anchorX);
        sb.append(", anchorY=");
        return FloatHashUtil.appendIntAndSuffix(sb, this.anchorY, ")");
    }
}
