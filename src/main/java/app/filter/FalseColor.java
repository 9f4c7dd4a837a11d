/*
 * Holds one immutable set of settings for a sequenced filter with a TintStyle type, a dark tint
 * and a light tint each given as three float channels (R, G, B), and a blend amount, besides the
 * key name, weight, sequence number and visibility. The constructor forwards name, sequence
 * number, visibility and weight to BaseSequencedFilter, rejects a null name, weight or type, and
 * copies all twelve values into final fields. equals, hashCode and toString cover those twelve
 * fields in the same order, dark channels before light ones.
 */
package app.filter;

import app.filter.kinds.TintStyle;
import com.google.android.gms.internal.measurement.g6_2;
import kotlin.jvm.internal.Intrinsics;
import app.filters.animation.CommonUtils;
import hashing.FloatHashUtil;

public final class FalseColor extends BaseSequencedFilter {
    public final String filterKey;
    public final FilterWeight weight;
    public final int sequenceNumber;
    public final boolean visible;
    public final TintStyle type;
    /**
     * The six tint channels are stored as given; the constructor applies no range check, so any
     * float value is kept as is.
     */
    public final float darkTintR;
    public final float darkTintG;
    public final float darkTintB;
    public final float lightTintR;
    public final float lightTintG;
    public final float lightTintB;
    public final float blend;

    public FalseColor(String filterKeyName, FilterWeight weight, int sequenceNumber, boolean visible, TintStyle type,
            float darkTintR, float darkTintG, float darkTintB, float lightTintR, float lightTintG, float lightTintB,
            float blend) {
        super(filterKeyName, sequenceNumber, visible, weight);
        // These checks run right after super (release 21 allows no statement before it); a null
        // name, weight or type is still reported by field name.
        Intrinsics.checkNotNullParameter(filterKeyName, "filterKeyName");
        Intrinsics.checkNotNullParameter(weight, "weight");
        Intrinsics.checkNotNullParameter(type, "type");
        this.filterKey = filterKeyName;
        this.weight = weight;
        this.sequenceNumber = sequenceNumber;
        this.visible = visible;
        this.type = type;
        this.darkTintR = darkTintR;
        this.darkTintG = darkTintG;
        this.darkTintB = darkTintB;
        this.lightTintR = lightTintR;
        this.lightTintG = lightTintG;
        this.lightTintB = lightTintB;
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
     * Stops at the first differing field; name is compared by value, weight and type by reference,
     * and the remaining int, flag and floats by value.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FalseColor)) {
            return false;
        }
        FalseColor other = (FalseColor) o;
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
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which keeps
        // equals consistent with Float.hashCode.
        if (Float.compare(this.darkTintR, other.darkTintR) != 0) {
            return false;
        }
        if (Float.compare(this.darkTintG, other.darkTintG) != 0) {
            return false;
        }
        if (Float.compare(this.darkTintB, other.darkTintB) != 0) {
            return false;
        }
        if (Float.compare(this.lightTintR, other.lightTintR) != 0) {
            return false;
        }
        if (Float.compare(this.lightTintG, other.lightTintG) != 0) {
            return false;
        }
        if (Float.compare(this.lightTintB, other.lightTintB) != 0) {
            return false;
        }
        return Float.compare(this.blend, other.blend) == 0;
    }

    /**
     * Each call takes the previous result, so the order of the six tint steps is part of the hash;
     * name and type are dereferenced without checks since the constructor rejects null.
     */
    @Override
    public final int hashCode() {
        int hash = g6_2.c(this.weight, this.filterKey.hashCode() * 31, 31);
        int withSequence = g6_2.a(this.sequenceNumber, hash, 31);
        int visibleBit = this.visible ? 1 : 0;
        int withVisible = withSequence + visibleBit;
        int withDarkR = FloatHashUtil.hashFloat(this.darkTintR, ((withVisible * 31) + this.type.hashCode()) * 31, 31);
        int withDarkG = FloatHashUtil.hashFloat(this.darkTintG, withDarkR, 31);
        int withDarkB = FloatHashUtil.hashFloat(this.darkTintB, withDarkG, 31);
        int withLightR = FloatHashUtil.hashFloat(this.lightTintR, withDarkB, 31);
        int withLightG = FloatHashUtil.hashFloat(this.lightTintG, withLightR, 31);
        int withLightB = FloatHashUtil.hashFloat(this.lightTintB, withLightG, 31);
        // Blend is added last without another multiply; a blend of 1.0f, for example, contributes
        // Float.hashCode(1.0f), which is 1065353216.
        return Float.hashCode(this.blend) + withLightB;
    }

    /**
     * Prints every field in declaration order with the constructor labels filterKeyName and
     * isVisible; the final blend and ")" go through CommonUtils, whose result is returned.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("FalseColor(filterKeyName=");
        sb.append(this.filterKey);
        sb.append(", weight=");
        sb.append(this.weight);
        sb.append(", sequenceNumber=");
        sb.append(this.sequenceNumber);
        sb.append(", isVisible=");
        sb.append(this.visible);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", darkTintR=");
        sb.append(this.darkTintR);
        sb.append(", darkTintG=");
        sb.append(this.darkTintG);
        sb.append(", darkTintB=");
        sb.append(this.darkTintB);
        sb.append(", lightTintR=");
        sb.append(this.lightTintR);
        sb.append(", lightTintG=");
        sb.append(this.lightTintG);
        sb.append(", lightTintB=");
        sb.append(this.lightTintB);
        sb.append(", blend=");
        return CommonUtils.appendFloatAndString(sb, this.blend, ")");
    }
}
