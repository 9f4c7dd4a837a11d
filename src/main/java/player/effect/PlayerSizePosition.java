/*
 * Immutable player effect holding an X and Y position, a rotation and separate X and Y sizes.
 * equals, hashCode and toString all work by value.
 */
package player.effect;

import app.filters.animation.CommonUtils;
import util.FloatHashUtil;

public final class PlayerSizePosition extends PlayerEffect {
    public final float positionX;
    public final float positionY;
    public final float rotation;
    public final float sizeX;
    public final float sizeY;

    /**
     * Defaults give position 0,0, rotation 0 and a size of 1 on both axes.
     */
    public PlayerSizePosition() {
        this(0f, 0f, 0f, 1f, 1f);
    }

    public PlayerSizePosition(float positionX, float positionY, float rotation, float sizeX, float sizeY) {
        super();
        this.positionX = positionX;
        this.positionY = positionY;
        this.rotation = rotation;
        this.sizeX = sizeX;
        this.sizeY = sizeY;
    }

    /**
     * Each float is compared with Float.compare, so positions of 0f and -0f count as different and
     * NaN matches NaN.
     */
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof PlayerSizePosition)) return false;
        PlayerSizePosition other = (PlayerSizePosition) object;
        if (Float.compare(positionX, other.positionX) != 0) return false;
        if (Float.compare(positionY, other.positionY) != 0) return false;
        if (Float.compare(rotation, other.rotation) != 0) return false;
        if (Float.compare(sizeX, other.sizeX) != 0) return false;
        return Float.compare(sizeY, other.sizeY) == 0;
    }

    public final int hashCode() {
        int prime = 31;
        int result = Float.hashCode(positionX) * prime;
        result = FloatHashUtil.accumulate(positionY, result, prime);
        result = FloatHashUtil.accumulate(rotation, result, prime);
        result = FloatHashUtil.accumulate(sizeX, result, prime);
        // sizeY is added directly with no multiply after it; every field that equals compares
        // feeds the hash, so equal objects hash alike.
        return Float.hashCode(sizeY) + result;
    }

    /**
     * The fields are appended in declaration order; sizeY and the closing parenthesis are handed
     * to the helper last.
     */
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("PlayerSizePosition(positionX=");
        builder.append(positionX);
        builder.append(", positionY=");
        builder.append(positionY);
        builder.append(", rotation=");
        builder.append(rotation);
        builder.append(", sizeX=");
        builder.append(sizeX);
        builder.append(", sizeY=");
        return CommonUtils.appendFloatAndFinish(builder, sizeY, ")");
    }
}
