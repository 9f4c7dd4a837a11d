/*
 * Holds one immutable set of settings for a filter built on WeightedFilter, with a ZoomPreset
 * type, a float centre (x, y) and a float amount, besides the key name, weight, sequence number
 * and visibility. The constructor forwards name, sequence number, visibility and weight to
 * WeightedFilter, rejects a null name, weight or type, and stores all eight values in final
 * fields. equals, hashCode and toString cover these eight fields in declaration order.
 */
package app.filter;

import app.presets.ZoomPreset;
import com.google.android.gms.internal.measurement.g6_2;
import kotlin.jvm.internal.Intrinsics;
import app.filters.animation.CommonUtils;
import hashing.FloatHashUtil;

public final class ZoomBlur extends WeightedFilter {
    public final String filterKey;
    public final FilterWeight weight;
    public final int sequenceNumber;
    public final boolean visible;
    public final ZoomPreset type;
    public final float centerX;
    public final float centerY;
    public final float amount;

    public ZoomBlur(String filterKeyName, FilterWeight weight, int sequenceNumber, boolean visible, ZoomPreset type,
            float centerX, float centerY, float amount) {
        super(filterKeyName, sequenceNumber, visible, weight);
        // Arguments are checked right after super (release 21 allows no statement before it); a null
        // name, weight or type is reported by field name.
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
        this.amount = amount;
    }

    public final float getAmount() {
        return this.amount;
    }

    public final boolean getVisible() {
        return this.visible;
    }

    /**
     * Name by value, weight and type by reference, the centre and amount by Float.compare, so NaN
     * matches NaN and 0.0f differs from -0.0f.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ZoomBlur)) {
            return false;
        }
        ZoomBlur other = (ZoomBlur) o;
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
        if (Float.compare(this.centerX, other.centerX) != 0) {
            return false;
        }
        if (Float.compare(this.centerY, other.centerY) != 0) {
            return false;
        }
        return Float.compare(this.amount, other.amount) == 0;
    }

    /**
     * Each step feeds the previous result into the next, so the order of centerX and centerY is
     * part of the hash; name and type are dereferenced unchecked since the constructor rejects
     * null.
     */
    @Override
    public final int hashCode() {
        int hash = g6_2.c(this.weight, this.filterKey.hashCode() * 31, 31);
        int withSequence = g6_2.a(this.sequenceNumber, hash, 31);
        int visibleBit = this.visible ? 1 : 0;
        int withVisible = withSequence + visibleBit;
        int withCenterX = FloatHashUtil.hashFloat(this.centerX, ((withVisible * 31) + this.type.hashCode()) * 31, 31);
        int withCenterY = FloatHashUtil.hashFloat(this.centerY, withCenterX, 31);
        // Amount is added last without a multiply, so an amount of 0.0f adds 0 and -0.0f adds
        // Integer.MIN_VALUE, keeping the hash in step with equals.
        return Float.hashCode(this.amount) + withCenterY;
    }

    /**
     * Labels follow the constructor names; amount and ")" go through CommonUtils, whose result is
     * returned.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ZoomBlur(filterKeyName=");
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
        sb.append(", amount=");
        return CommonUtils.appendFloatAndString(sb, this.amount, ")");
    }
}
