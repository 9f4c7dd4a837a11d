/*
 * Holds one immutable motion blur setting: a key name, weight, sequence number, visibility flag,
 * MotionSwishPreset, float radius and float angle. The first four values go to WeightedFilter and
 * are also kept here for equals, hashCode and toString. Equality checks the seven fields in
 * declaration order and stops at the first mismatch. hashCode folds the same fields in the same
 * order, with the angle added last.
 */
package app.filter;

import app.presets.MotionSwishPreset;

import app.filters.animation.CommonUtils;

import app.util.FloatHashUtil;

import com.google.android.gms.internal.measurement.g6_2;

import kotlin.jvm.internal.Intrinsics;

public final class MotionBlur extends WeightedFilter {
    public final String filterKeyName7;
    public final FilterWeight weight7;
    public final int sequenceNumber;
    public final boolean visible;
    public final MotionSwishPreset type;
    public final float radius;
    public final float angle;

    public MotionBlur(
            String filterKeyName,
            FilterWeight weight,
            int sequenceNumber,
            boolean visible,
            MotionSwishPreset type,
            float radius,
            float angle
    ) {
        // The super call must come first, so these checks run after it. They throw on a null key
        // name, weight or preset before any field is assigned.
        super(filterKeyName, sequenceNumber, visible, weight);
        Intrinsics.checkNotNullParameter(filterKeyName, "filterKeyName");
        Intrinsics.checkNotNullParameter(weight, "weight");
        Intrinsics.checkNotNullParameter(type, "type");
        filterKeyName7 = filterKeyName;
        weight7 = weight;
        this.sequenceNumber = sequenceNumber;
        this.visible = visible;
        this.type = type;
        this.radius = radius;
        this.angle = angle;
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
        } else if (!(other instanceof MotionBlur)) {
            return false;
        } else {
            MotionBlur that = (MotionBlur)other;
            if (!Intrinsics.areEqual(this.filterKeyName7, that.filterKeyName7)) {
                return false;
            } else if (this.weight7 != that.weight7) {
                return false;
            } else if (this.sequenceNumber != that.sequenceNumber) {
                return false;
            } else if (this.visible != that.visible) {
                return false;
            } else if (this.type != that.type) {
                return false;
            } else if (Float.compare(this.radius, that.radius) != 0) {
                return false;
            } else {
                return Float.compare(this.angle, that.angle) == 0;
            }
        }
    }

    @Override
    public int hashCode() {
        var _hash = this.filterKeyName7.hashCode() * 31;
        _hash = g6_2.c(this.weight7, _hash, 31);
        _hash = g6_2.a(this.sequenceNumber, _hash, 31);
        var visibleHash = this.visible ? 1 : 0;

        // A running value of 10, visible true and a preset hash of 5 give (10+1)*31 = 341, then
        // (5+341)*31 = 10726. The radius then joins through FloatHashUtil.combineHash, and the
        // angle's Float.hashCode is added without a further multiply.
        _hash = (_hash + visibleHash) * 31;
        _hash = (this.type.hashCode() + _hash) * 31;
        _hash = FloatHashUtil.combineHash(this.radius, _hash, 31);
        return Float.hashCode(this.angle) + _hash;
    }

    @Override
    public String toString() {
        StringBuilder builder = (new StringBuilder("MotionBlur(filterKeyName=")).append(this.filterKeyName7).append(", weight=").append(this.weight7).append(", sequenceNumber=").append(this.sequenceNumber).append(", isVisible=").append(this.visible).append(", type=").append(this.type).append(", radius=").append(this.radius).append(", angle=");
        // The angle value and the closing parenthesis are handed to
        // CommonUtils.appendFloatAndString, whose result is returned.
        return CommonUtils.appendFloatAndString(builder, this.angle, ")");
    }
}
