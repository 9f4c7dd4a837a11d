/*
 * Another PopupWindow2 variant holding integer anchor coordinates. Equality needs both coordinates
 * to match and the other object to be a ChannelsType2, so it never equals an AudioTrackId at the
 * same point.
 */
package app.audio.effects2;

import jo.FloatHashUtil;

public final class ChannelsType2 extends PopupWindow2 {
    public final int anchorX;
    public final int anchorY;

    public ChannelsType2(int anchorX, int anchorY) {
        this.anchorX = anchorX;
        this.anchorY = anchorY;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChannelsType2)) {
            return false;
        }
        ChannelsType2 channelsType2 = (ChannelsType2) obj;
        if (this.anchorX != channelsType2.anchorX) {
            return false;
        }
        return this.anchorY == channelsType2.anchorY;
    }

    public final int hashCode() {
        // The hash is 31 * anchorX + anchorY, so anchor (1, 1) gives 32.
        return Integer.hashCode(this.anchorY) + (Integer.hashCode(this.anchorX) * 31);
    }

    public final String toString() {
        // The printed label is ChannelsType, without the trailing 2.
        StringBuilder sb = new StringBuilder("ChannelsType(anchorX=");
        sb.append(this.anchorX);
        sb.append(", anchorY=");
        return FloatHashUtil.appendIntAndSuffix(sb, this.anchorY, ")");
    }
}
