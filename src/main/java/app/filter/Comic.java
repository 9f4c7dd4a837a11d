/*
 * Holds one immutable comic filter setting: a key name, weight, sequence number, visibility flag,
 * ComicStyle and float blend. The first four values go to BaseSequencedFilter and are also kept
 * here, where equals, hashCode and toString read them. Equality needs all six fields to match,
 * with the weight and style compared by reference and blend compared with Float.compare.
 */
package app.filter;

import app.filter.kinds.ComicStyle;

import app.filters.animation.CommonUtils;

import com.google.android.gms.internal.measurement.g6_2;

import kotlin.jvm.internal.Intrinsics;

public final class Comic extends BaseSequencedFilter {
    public final String filterKeyName8;
    public final FilterWeight weight8;
    public final int sequenceNumber;
    public final boolean visible;
    public final ComicStyle type;
    public final float blend;

    public Comic(
            String filterKeyName,
            FilterWeight weight,
            int sequenceNumber,
            boolean visible,
            ComicStyle type,
            float blend
    ) {
        // Java forces the super call to come first. The checks that follow throw on a null key
        // name, weight or style before any field is set.
        super(filterKeyName, sequenceNumber, visible, weight);
        Intrinsics.checkNotNullParameter(filterKeyName, "filterKeyName");
        Intrinsics.checkNotNullParameter(weight, "weight");
        Intrinsics.checkNotNullParameter(type, "type");
        filterKeyName8 = filterKeyName;
        weight8 = weight;
        this.sequenceNumber = sequenceNumber;
        this.visible = visible;
        this.type = type;
        this.blend = blend;
    }

    public float getBlend() {
        return blend;
    }

    public boolean isVisible() {
        return visible;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Comic)) {
            return false;
        } else {
            Comic that = (Comic)other;
            if (!Intrinsics.areEqual(this.filterKeyName8, that.filterKeyName8)) {
                return false;
            } else if (this.weight8 != that.weight8) {
                return false;
            } else if (this.sequenceNumber != that.sequenceNumber) {
                return false;
            } else if (this.visible != that.visible) {
                return false;
            } else if (this.type != that.type) {
                return false;
            } else {
                // Float.compare keeps NaN equal to NaN and 0.0f apart from -0.0f, in step with
                // Float.hashCode.
                return Float.compare(this.blend, that.blend) == 0;
            }
        }
    }

    @Override
    public int hashCode() {
        var _hash = this.filterKeyName8.hashCode() * 31;
        _hash = g6_2.c(this.weight8, _hash, 31);
        _hash = g6_2.a(this.sequenceNumber, _hash, 31);
        var visibleHash = this.visible ? 1 : 0;

        // With a running value of 10, visible true and a style hash of 5, the inner part is
        // (10+1)*31 = 341, then (5+341)*31 = 10726. A blend of 0.0f has Float.hashCode 0, so the
        // result stays 10726, while -0.0f hashes differently, just as equals tells them apart.
        return Float.hashCode(this.blend) + (this.type.hashCode() + (_hash + visibleHash) * 31) * 31;
    }

    @Override
    public String toString() {
        StringBuilder builder = (new StringBuilder("Comic(filterKeyName=")).append(this.filterKeyName8).append(", weight=").append(this.weight8).append(", sequenceNumber=").append(this.sequenceNumber).append(", isVisible=").append(this.visible).append(", type=").append(this.type).append(", blend=");
        // The blend value and the closing parenthesis are handed to
        // CommonUtils.appendFloatAndString, whose result is returned.
        return CommonUtils.appendFloatAndString(builder, this.blend, ")");
    }
}
