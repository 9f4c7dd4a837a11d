/*
 * Immutable player effect that carries a crop as four edge values, plus edge softness, corner
 * radius and an invert flag. Objects are compared and hashed by value.
 */
package player.effect;

import com.google.android.gms.internal.measurement.g6_2;
import util.FloatHashUtil;

public final class PlayerCropping extends PlayerEffect {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;
    public final float edgeSoftness;
    public final float cornerRadius;
    public final boolean invert;

    /**
     * The no-argument form sets all six floats to 0 and invert to false.
     */
    public PlayerCropping() {
        this(0f, 0f, 0f, 0f, 0f, 0f, false);
    }

    public PlayerCropping(float left, float top, float right, float bottom, float edgeSoftness, float cornerRadius, boolean invert) {
        super();
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.edgeSoftness = edgeSoftness;
        this.cornerRadius = cornerRadius;
        this.invert = invert;
    }

    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof PlayerCropping)) return false;
        PlayerCropping other = (PlayerCropping) object;
        // Float.compare makes NaN equal to NaN but 0.0 unequal to -0.0, so a left of 0f and a left
        // of -0f give unequal objects.
        if (Float.compare(left, other.left) != 0) return false;
        if (Float.compare(top, other.top) != 0) return false;
        if (Float.compare(right, other.right) != 0) return false;
        if (Float.compare(bottom, other.bottom) != 0) return false;
        if (Float.compare(edgeSoftness, other.edgeSoftness) != 0) return false;
        if (Float.compare(cornerRadius, other.cornerRadius) != 0) return false;
        return invert == other.invert;
    }

    /**
     * Float.hashCode agrees with Float.compare equality, so objects equal here always hash alike;
     * the invert flag adds 1 at the end, after all multiplies.
     */
    public final int hashCode() {
        int prime = 31;
        int result = Float.hashCode(left) * prime;
        result = FloatHashUtil.accumulate(top, result, prime);
        result = FloatHashUtil.accumulate(right, result, prime);
        result = FloatHashUtil.accumulate(bottom, result, prime);
        result = FloatHashUtil.accumulate(edgeSoftness, result, prime);
        result = FloatHashUtil.accumulate(cornerRadius, result, prime);
        return result + (invert ? 1 : 0);
    }

    /**
     * Prints every field in declaration order, with invert last before the closing parenthesis.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("PlayerCropping(left=");
        sb.append(left);
        sb.append(", top=");
        sb.append(top);
        sb.append(", right=");
        sb.append(right);
        sb.append(", bottom=");
        sb.append(bottom);
        sb.append(", edgeSoftness=");
        sb.append(edgeSoftness);
        sb.append(", cornerRadius=");
        sb.append(cornerRadius);
        sb.append(", invert=");
        return g6_2.l(sb, invert, ")");
    }
}
