/*
 * Immutable value object holding two long positions, an offset and a trim position, and two
 * floats, a project frame rate and a speed, compared by value on all four. The constructor does no
 * checks, so zero, negative or NaN values are kept as given. The hash chains the fields in
 * declaration order, multiplying by 31 between terms.
 */
package app.timeline;

import com.google.android.gms.internal.measurement.g6_2;

import jo.FloatHashUtil;

public final class AssetTrimming {
    public final long offset;
    public final long trimPosition;
    public final float projectFrameRate;
    public final float speed;

    public AssetTrimming(long offset, long trimPosition, float projectFrameRate, float speed) {
        this.offset = offset;
        this.trimPosition = trimPosition;
        this.projectFrameRate = projectFrameRate;
        this.speed = speed;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AssetTrimming)) {
            return false;
        }
        AssetTrimming trimming = (AssetTrimming) other;
        if (offset != trimming.offset) {
            return false;
        }
        if (trimPosition != trimming.trimPosition) {
            return false;
        }
        // Float.compare is used for both floats, so a NaN frame rate or speed still equals itself,
        // and 0.0f differs from -0.0f.
        if (Float.compare(projectFrameRate, trimming.projectFrameRate) != 0) {
            return false;
        }
        return Float.compare(speed, trimming.speed) == 0;
    }

    @Override
    public final int hashCode() {
        int result = Long.hashCode(offset);
        result = result * 31;
        result = g6_2.b(trimPosition, result, 31);
        result = FloatHashUtil.b(projectFrameRate, result, 31);
        // The speed hash is the final term and is added without a further multiply.
        return result + Float.hashCode(speed);
    }

    @Override
    public final String toString() {
        return "AssetTrimming(offset=" + offset + ", trimPosition=" + trimPosition + ", projectFrameRate=" + projectFrameRate + ", speed=" + speed + ")";
    }
}
