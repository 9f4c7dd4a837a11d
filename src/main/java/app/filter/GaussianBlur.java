/*
 * Holds one immutable Gaussian blur setting: a key name, weight, sequence number, visibility flag,
 * GaussianPreset and float radius. The first four values go to WeightedFilter and are also kept
 * here for equals, hashCode and toString. The radius is a float, unlike the int radius of BoxBlur,
 * so it is compared and hashed as a float.
 */
package app.filter;

import app.presets.GaussianPreset;

import app.filters.animation.CommonUtils;

import com.google.android.gms.internal.measurement.g6_2;

import kotlin.jvm.internal.Intrinsics;

public final class GaussianBlur extends WeightedFilter {
    public final String filterKeyName5;
    public final FilterWeight weight5;
    public final int sequenceNumber;
    public final boolean visible;
    public final GaussianPreset type;
    public final float radius;

    public GaussianBlur(
            String filterKeyName,
            FilterWeight weight,
            int sequenceNumber,
            boolean visible,
            GaussianPreset type,
            float radius
    ) {
        // The super call comes first, as Java requires, and the null checks then throw on a null
        // key name, weight or preset before any field is set.
        super(filterKeyName, sequenceNumber, visible, weight);
        Intrinsics.checkNotNullParameter(filterKeyName, "filterKeyName");
        Intrinsics.checkNotNullParameter(weight, "weight");
        Intrinsics.checkNotNullParameter(type, "type");
        filterKeyName5 = filterKeyName;
        weight5 = weight;
        this.sequenceNumber = sequenceNumber;
        this.visible = visible;
        this.type = type;
        this.radius = radius;
    }

    public float getRadius() {
        return radius;
    }

    public boolean isVisible() {
        return visible;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof GaussianBlur)) {
            return false;
        } else {
            GaussianBlur that = (GaussianBlur)other;
            if (!Intrinsics.areEqual(this.filterKeyName5, that.filterKeyName5)) {
                return false;
            } else if (this.weight5 != that.weight5) {
                return false;
            } else if (this.sequenceNumber != that.sequenceNumber) {
                return false;
            } else if (this.visible != that.visible) {
                return false;
            } else if (this.type != that.type) {
                return false;
            } else {
                // Float.compare makes NaN radii equal and keeps 0.0f and -0.0f distinct, matching
                // the Float.hashCode used in hashCode.
                return Float.compare(this.radius, that.radius) == 0;
            }
        }
    }

    @Override
    public int hashCode() {
        var _hash = this.filterKeyName5.hashCode() * 31;
        _hash = g6_2.c(this.weight5, _hash, 31);
        _hash = g6_2.a(this.sequenceNumber, _hash, 31);
        var visibleHash = this.visible ? 1 : 0;

        // A running value of 10, visible true and a preset hash of 5 give (10+1)*31 = 341, then
        // (5+341)*31 = 10726. A radius of 1.0f has Float.hashCode 1065353216, so the result is
        // 1065363942.
        return Float.hashCode(this.radius) + (this.type.hashCode() + (_hash + visibleHash) * 31) * 31;
    }

    @Override
    public String toString() {
        StringBuilder builder = (new StringBuilder("GaussianBlur(filterKeyName=")).append(this.filterKeyName5).append(", weight=").append(this.weight5).append(", sequenceNumber=").append(this.sequenceNumber).append(", isVisible=").append(this.visible).append(", type=").append(this.type).append(", radius=");
        // The radius value and the closing parenthesis are handed to
        // CommonUtils.appendFloatAndString, whose result is returned.
        return CommonUtils.appendFloatAndString(builder, this.radius, ")");
    }
}
