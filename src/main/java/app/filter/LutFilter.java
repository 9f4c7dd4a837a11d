/*
 * Holds one immutable LUT filter setting: a key name, weight, sequence number, visibility flag,
 * LutBlendType and float blend. Unlike its sibling filters, it extends PlayerVideoFilter, and only
 * the key name and weight are passed up to it. Equality needs all six fields to match. The blend
 * type is compared with its equals method, while the weight is compared by reference.
 */
package app.filter;

import app.filters.animation.CommonUtils;

import app.player.lut.LutBlendType;

import com.google.android.gms.internal.measurement.g6_2;

import kotlin.jvm.internal.Intrinsics;

public final class LutFilter extends PlayerVideoFilter {
    public final String filterKeyName2;
    public final FilterWeight weight2;
    public final int sequenceNumber;
    public final boolean visible;
    public final LutBlendType type;
    public final float blend;

    public LutFilter(
            String lutFilterKeyName,
            FilterWeight weight,
            int sequenceNumber,
            boolean visible,
            LutBlendType type,
            float blend
    ) {
        // Only the key name and weight reach PlayerVideoFilter, so the sequence number and
        // visibility are held only by this class's own fields. The null checks run after the super
        // call and throw on a null key name, weight or type.
        super(lutFilterKeyName, weight);
        Intrinsics.checkNotNullParameter(lutFilterKeyName, "lutFilterKeyName");
        Intrinsics.checkNotNullParameter(weight, "weight");
        Intrinsics.checkNotNullParameter(type, "type");
        filterKeyName2 = lutFilterKeyName;
        weight2 = weight;
        this.sequenceNumber = sequenceNumber;
        this.visible = visible;
        this.type = type;
        this.blend = blend;
    }

    public int getSequenceNumber() {
        return sequenceNumber;
    }

    public boolean isVisible() {
        return visible;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof LutFilter)) {
            return false;
        } else {
            LutFilter that = (LutFilter)other;
            if (!Intrinsics.areEqual(this.filterKeyName2, that.filterKeyName2)) {
                return false;
            } else if (this.weight2 != that.weight2) {
                return false;
            } else if (this.sequenceNumber != that.sequenceNumber) {
                return false;
            } else if (this.visible != that.visible) {
                return false;
            } else if (!Intrinsics.areEqual(this.type, that.type)) {
                return false;
            } else {
                return Float.compare(this.blend, that.blend) == 0;
            }
        }
    }

    @Override
    public int hashCode() {
        var _hash = this.filterKeyName2.hashCode() * 31;
        _hash = g6_2.c(this.weight2, _hash, 31);
        _hash = g6_2.a(this.sequenceNumber, _hash, 31);
        var visibleHash = this.visible ? 1 : 0;

        // A running value of 10, visible true and a type hash of 5 give (10+1)*31 = 341, then
        // (5+341)*31 = 10726. A blend of 0.0f adds 0, leaving 10726.
        return Float.hashCode(this.blend) + (this.type.hashCode() + (_hash + visibleHash) * 31) * 31;
    }

    @Override
    public String toString() {
        // The label reads lutFilterKeyName, after the constructor parameter, rather than
        // filterKeyName as in the sibling filters. The blend value and the closing parenthesis are
        // handed to CommonUtils.appendFloatAndString.
        StringBuilder builder = (new StringBuilder("LutFilter(lutFilterKeyName=")).append(this.filterKeyName2).append(", weight=").append(this.weight2).append(", sequenceNumber=").append(this.sequenceNumber).append(", isVisible=").append(this.visible).append(", type=").append(this.type).append(", blend=");
        return CommonUtils.appendFloatAndString(builder, this.blend, ")");
    }
}
