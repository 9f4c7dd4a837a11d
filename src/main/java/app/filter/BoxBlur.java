/*
 * Holds one immutable box blur setting: a key name, weight, sequence number, visibility flag,
 * BoxBlurPreset and integer radius. The first four values go to WeightedFilter and are also kept
 * here, where equals, hashCode and toString read them. Equality requires all six fields to match,
 * with the weight and preset compared by reference.
 */
package app.filter;

import app.presets.BoxBlurPreset;

import app.util.FloatHashUtil;

import com.google.android.gms.internal.measurement.g6_2;

import kotlin.jvm.internal.Intrinsics;

public final class BoxBlur extends WeightedFilter {
    public final String filterKeyName3;
    public final FilterWeight weight3;
    public final int sequenceNumber;
    public final boolean visible;
    public final BoxBlurPreset type;
    public final int radius;

    public BoxBlur(
            String filterKeyName,
            FilterWeight weight,
            int sequenceNumber,
            boolean visible,
            BoxBlurPreset type,
            int radius
    ) {
        // The super call must come first, so the null checks only run after it. They throw on a
        // null key name, weight or preset before any field is assigned.
        super(filterKeyName, sequenceNumber, visible, weight);
        Intrinsics.checkNotNullParameter(filterKeyName, "filterKeyName");
        Intrinsics.checkNotNullParameter(weight, "weight");
        Intrinsics.checkNotNullParameter(type, "type");
        filterKeyName3 = filterKeyName;
        weight3 = weight;
        this.sequenceNumber = sequenceNumber;
        this.visible = visible;
        this.type = type;
        this.radius = radius;
    }

    public int getRadius() {
        return radius;
    }

    public boolean isVisible() {
        return visible;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof BoxBlur)) {
            return false;
        } else {
            BoxBlur that = (BoxBlur)other;
            if (!Intrinsics.areEqual(this.filterKeyName3, that.filterKeyName3)) {
                return false;
            } else if (this.weight3 != that.weight3) {
                return false;
            } else if (this.sequenceNumber != that.sequenceNumber) {
                return false;
            } else if (this.visible != that.visible) {
                return false;
            } else if (this.type != that.type) {
                return false;
            } else {
                // The radius is an int, so plain == is exact here, unlike the float radius in
                // GaussianBlur.
                return this.radius == that.radius;
            }
        }
    }

    @Override
    public int hashCode() {
        var _hash = this.filterKeyName3.hashCode() * 31;
        _hash = g6_2.c(this.weight3, _hash, 31);
        _hash = g6_2.a(this.sequenceNumber, _hash, 31);
        var visibleHash = this.visible ? 1 : 0;

        // With a running value of 10 after sequenceNumber, visible true, a preset hash of 5 and a
        // radius of 3: (10+1)*31 = 341, then (5+341)*31 = 10726, plus Integer.hashCode(3) = 3
        // gives 10729.
        return Integer.hashCode(this.radius) + (this.type.hashCode() + (_hash + visibleHash) * 31) * 31;
    }

    @Override
    public String toString() {
        StringBuilder builder = (new StringBuilder("BoxBlur(filterKeyName=")).append(this.filterKeyName3).append(", weight=").append(this.weight3).append(", sequenceNumber=").append(this.sequenceNumber).append(", isVisible=").append(this.visible).append(", type=").append(this.type).append(", radius=");
        // The int radius and the closing parenthesis go through FloatHashUtil.appendIntAndString,
        // not the float helper that the sibling filters use.
        return FloatHashUtil.appendIntAndString(builder, this.radius, ")");
    }
}
