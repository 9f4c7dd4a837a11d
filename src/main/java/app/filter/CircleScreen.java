/*
 * Holds one immutable circle screen setting: a key name, weight, sequence number, visibility flag,
 * CircleStyle, and five floats for centerX, centerY, width, sharpness and blend. The first four
 * values go to BaseSequencedFilter and are also kept here for equals, hashCode and toString.
 * Equality checks the ten fields in declaration order and stops at the first mismatch. hashCode
 * folds the same ten fields in the same order, so equal instances hash alike.
 */
package app.filter;

import app.filter.kinds.CircleStyle;

import app.filters.animation.CommonUtils;

import app.util.FloatHashUtil;

import com.google.android.gms.internal.measurement.g6_2;

import kotlin.jvm.internal.Intrinsics;

public final class CircleScreen extends BaseSequencedFilter {
    public final String filterKeyName6;
    public final FilterWeight weight6;
    public final int sequenceNumber;
    public final boolean visible;
    public final CircleStyle type;
    public final float centerX;
    public final float centerY;
    public final float width;
    public final float sharpness;
    public final float blend;

    public CircleScreen(
            String filterKeyName,
            FilterWeight weight,
            int sequenceNumber,
            boolean visible,
            CircleStyle type,
            float centerX,
            float centerY,
            float width,
            float sharpness,
            float blend
    ) {
        // The super call must come first, so the null checks run after it. They throw on a null
        // key name, weight or style before any of the ten fields is set.
        super(filterKeyName, sequenceNumber, visible, weight);
        Intrinsics.checkNotNullParameter(filterKeyName, "filterKeyName");
        Intrinsics.checkNotNullParameter(weight, "weight");
        Intrinsics.checkNotNullParameter(type, "type");
        filterKeyName6 = filterKeyName;
        weight6 = weight;
        this.sequenceNumber = sequenceNumber;
        this.visible = visible;
        this.type = type;
        this.centerX = centerX;
        this.centerY = centerY;
        this.width = width;
        this.sharpness = sharpness;
        this.blend = blend;
    }

    public float getBlend() {
        return blend;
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
        } else if (!(other instanceof CircleScreen)) {
            return false;
        } else {
            CircleScreen that = (CircleScreen)other;
            if (!Intrinsics.areEqual(this.filterKeyName6, that.filterKeyName6)) {
                return false;
            } else if (this.weight6 != that.weight6) {
                return false;
            } else if (this.sequenceNumber != that.sequenceNumber) {
                return false;
            } else if (this.visible != that.visible) {
                return false;
            } else if (this.type != that.type) {
                return false;
            } else if (Float.compare(this.centerX, that.centerX) != 0) {
                return false;
            } else if (Float.compare(this.centerY, that.centerY) != 0) {
                return false;
            } else if (Float.compare(this.width, that.width) != 0) {
                return false;
            } else if (Float.compare(this.sharpness, that.sharpness) != 0) {
                return false;
            } else {
                return Float.compare(this.blend, that.blend) == 0;
            }
        }
    }

    @Override
    public int hashCode() {
        var _hash = this.filterKeyName6.hashCode() * 31;
        _hash = g6_2.c(this.weight6, _hash, 31);
        _hash = g6_2.a(this.sequenceNumber, _hash, 31);
        var visibleHash = this.visible ? 1 : 0;

        // These are the visible and type steps written out one per line; Bloom nests the same
        // arithmetic in a single expression. For example, a running value of 10, visible true and
        // a type hash of 5 give (10+1)*31 = 341, then (5+341)*31 = 10726.
        _hash = (_hash + visibleHash) * 31;
        _hash = (this.type.hashCode() + _hash) * 31;
        // Each float field joins the hash through FloatHashUtil.combineHash with multiplier 31, in
        // the same order that equals checks them. Blend, the last field, is added without a
        // further multiply.
        _hash = FloatHashUtil.combineHash(this.centerX, _hash, 31);
        _hash = FloatHashUtil.combineHash(this.centerY, _hash, 31);
        _hash = FloatHashUtil.combineHash(this.width, _hash, 31);
        _hash = FloatHashUtil.combineHash(this.sharpness, _hash, 31);
        return Float.hashCode(this.blend) + _hash;
    }

    @Override
    public String toString() {
        // All ten fields are listed in declaration order. The blend value and the closing
        // parenthesis are handed to CommonUtils.appendFloatAndString, whose result is returned.
        StringBuilder builder = (new StringBuilder("CircleScreen(filterKeyName=")).append(this.filterKeyName6).append(", weight=").append(this.weight6).append(", sequenceNumber=").append(this.sequenceNumber).append(", isVisible=").append(this.visible).append(", type=").append(this.type).append(", centerX=").append(this.centerX).append(", centerY=").append(this.centerY).append(", width=").append(this.width).append(", sharpness=").append(this.sharpness).append(", blend=");
        return CommonUtils.appendFloatAndString(builder, this.blend, ")");
    }
}
