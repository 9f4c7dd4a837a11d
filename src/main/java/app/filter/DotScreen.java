/*
 * Holds one immutable set of settings for a sequenced filter: a key name, a weight, a sequence
 * number, a visibility flag, a DotStyle type and six float parameters (centre x and y, angle,
 * width, sharpness, blend). The constructor hands name, sequence number, visibility and weight to
 * BaseSequencedFilter, rejects a null name, weight or type, then copies every argument into its
 * own final field. equals compares all eleven fields, hashCode folds the same eleven in
 * declaration order, and toString prints them in that order, so the three methods have to change
 * together when a field is added.
 */
package app.filter;

import app.filter.kinds.DotStyle;
import com.google.android.gms.internal.measurement.g6_2;
import kotlin.jvm.internal.Intrinsics;
import app.filters.animation.CommonUtils;
import hashing.FloatHashUtil;

public final class DotScreen extends BaseSequencedFilter {
    /**
     * Own copies of values also passed to the superclass; equals, hashCode and toString read only
     * these fields.
     */
    public final String filterKey;
    public final FilterWeight weight;
    public final int sequenceNumber;
    public final boolean visible;
    public final DotStyle type;
    public final float centerX;
    public final float centerY;
    public final float angle;
    public final float width;
    public final float sharpness;
    public final float blend;

    public DotScreen(String filterKeyName, FilterWeight weight, int sequenceNumber, boolean visible, DotStyle type,
            float centerX, float centerY, float angle, float width, float sharpness, float blend) {
        super(filterKeyName, sequenceNumber, visible, weight);
        // Checked right after super (release 21 allows no statement before it) so a null name,
        // weight or type is still reported by field name.
        Intrinsics.checkNotNullParameter(filterKeyName, "filterKeyName");
        Intrinsics.checkNotNullParameter(weight, "weight");
        Intrinsics.checkNotNullParameter(type, "type");
        this.filterKey = filterKeyName;
        this.weight = weight;
        this.sequenceNumber = sequenceNumber;
        this.visible = visible;
        this.type = type;
        this.centerX = centerX;
        this.centerY = centerY;
        this.angle = angle;
        this.width = width;
        this.sharpness = sharpness;
        this.blend = blend;
    }

    public final float getBlend() {
        return this.blend;
    }

    public final int getSequenceNumber() {
        return this.sequenceNumber;
    }

    public final boolean getVisible() {
        return this.visible;
    }

    /**
     * Name is compared by value, weight and type by reference, then the int, the flag and the
     * floats by value; the first mismatch returns false.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DotScreen)) {
            return false;
        }
        DotScreen other = (DotScreen) o;
        String otherKey = other.filterKey;
        if (!Intrinsics.areEqual(this.filterKey, otherKey)) {
            return false;
        }
        if (this.weight != other.weight) {
            return false;
        }
        if (this.sequenceNumber != other.sequenceNumber) {
            return false;
        }
        if (this.visible != other.visible) {
            return false;
        }
        if (this.type != other.type) {
            return false;
        }
        // Float.compare rather than == makes NaN equal to NaN and tells 0.0f from -0.0f, which
        // matches Float.hashCode, so equal objects still get equal hashes.
        if (Float.compare(this.centerX, other.centerX) != 0) {
            return false;
        }
        if (Float.compare(this.centerY, other.centerY) != 0) {
            return false;
        }
        if (Float.compare(this.angle, other.angle) != 0) {
            return false;
        }
        if (Float.compare(this.width, other.width) != 0) {
            return false;
        }
        if (Float.compare(this.sharpness, other.sharpness) != 0) {
            return false;
        }
        return Float.compare(this.blend, other.blend) == 0;
    }

    /**
     * Each step takes the previous running value as input, so the order of the calls is part of
     * the result; name and type are dereferenced without checks because the constructor rejects
     * null.
     */
    @Override
    public final int hashCode() {
        int hash = g6_2.c(this.weight, this.filterKey.hashCode() * 31, 31);
        int withSequence = g6_2.a(this.sequenceNumber, hash, 31);
        // Visibility adds 1 or 0 straight onto the running value before the next multiply by 31.
        int visibleBit = this.visible ? 1 : 0;
        int withVisible = withSequence + visibleBit;
        int withType = ((withVisible * 31) + this.type.hashCode()) * 31;
        int withCenterX = FloatHashUtil.hashFloat(this.centerX, withType, 31);
        int withCenterY = FloatHashUtil.hashFloat(this.centerY, withCenterX, 31);
        int withAngle = FloatHashUtil.hashFloat(this.angle, withCenterY, 31);
        int withWidth = FloatHashUtil.hashFloat(this.width, withAngle, 31);
        int withSharpness = FloatHashUtil.hashFloat(this.sharpness, withWidth, 31);
        // The last float is added without another multiply; Float.hashCode(1.0f) is 1065353216,
        // and 0.0f adds 0 while -0.0f adds Integer.MIN_VALUE.
        return Float.hashCode(this.blend) + withSharpness;
    }

    /**
     * Labels use the constructor names filterKeyName and isVisible; the blend and the closing
     * parenthesis are appended through CommonUtils, whose result is returned.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("DotScreen(filterKeyName=");
        sb.append(this.filterKey);
        sb.append(", weight=");
        sb.append(this.weight);
        sb.append(", sequenceNumber=");
        sb.append(this.sequenceNumber);
        sb.append(", isVisible=");
        sb.append(this.visible);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", centerX=");
        sb.append(this.centerX);
        sb.append(", centerY=");
        sb.append(this.centerY);
        sb.append(", angle=");
        sb.append(this.angle);
        sb.append(", width=");
        sb.append(this.width);
        sb.append(", sharpness=");
        sb.append(this.sharpness);
        sb.append(", blend=");
        return CommonUtils.appendFloatAndString(sb, this.blend, ")");
    }
}
