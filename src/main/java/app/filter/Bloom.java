/*
 * Holds one immutable glow filter setting: a key name, weight, sequence number, visibility flag,
 * GlowStyle, integer radius and float intensity. The constructor hands the first four values to
 * BaseSequencedFilter and also keeps its own copies, which equals, hashCode and toString read. Two
 * instances are equal exactly when all seven fields match, and hashCode folds in the same seven
 * fields in the same order, so equal instances always hash alike.
 */
package app.filter;

import app.filter.kinds.GlowStyle;

import app.filters.animation.CommonUtils;

import com.google.android.gms.internal.measurement.g6_2;

import kotlin.jvm.internal.Intrinsics;

public final class Bloom extends BaseSequencedFilter {
    /**
     * Copy of the key name that was also passed to the superclass; equals, hashCode and toString
     * all read this copy.
     */
    public final String filterKeyName4;
    public final FilterWeight weight4;
    public final int sequenceNumber;
    public final boolean visible;
    public final GlowStyle type;
    public final int radius;
    public final float intensity;

    public Bloom(
            String filterKeyName,
            FilterWeight weight,
            int sequenceNumber,
            boolean visible,
            GlowStyle type,
            int radius,
            float intensity
    ) {
        // Java requires the super call to come first, so the null checks run only after it. They
        // then throw on a null key name, weight or type before any field here is set.
        super(filterKeyName, sequenceNumber, visible, weight);
        Intrinsics.checkNotNullParameter(filterKeyName, "filterKeyName");
        Intrinsics.checkNotNullParameter(weight, "weight");
        Intrinsics.checkNotNullParameter(type, "type");
        filterKeyName4 = filterKeyName;
        weight4 = weight;
        this.sequenceNumber = sequenceNumber;
        this.visible = visible;
        this.type = type;
        this.radius = radius;
        this.intensity = intensity;
    }

    public float getIntensity() {
        return intensity;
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
        } else if (!(other instanceof Bloom)) {
            return false;
        } else {
            Bloom that = (Bloom)other;
            if (!Intrinsics.areEqual(this.filterKeyName4, that.filterKeyName4)) {
                return false;
            } else if (this.weight4 != that.weight4) {
                return false;
            } else if (this.sequenceNumber != that.sequenceNumber) {
                return false;
            } else if (this.visible != that.visible) {
                return false;
            } else if (this.type != that.type) {
                return false;
            } else if (this.radius != that.radius) {
                return false;
            } else {
                // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which
                // keeps equals consistent with the Float.hashCode used in hashCode.
                return Float.compare(this.intensity, that.intensity) == 0;
            }
        }
    }

    @Override
    public int hashCode() {
        // The constructor check guarantees the key name is not null here. Each step multiplies the
        // running value by 31 and adds the next field, and int overflow simply wraps. For example,
        // a running value of 10 after sequenceNumber, visible true and a type hash of 5 give
        // (10+1)*31 = 341, then (5+341)*31 = 10726, before the radius and intensity are mixed in.
        var _hash = this.filterKeyName4.hashCode() * 31;
        _hash = g6_2.c(this.weight4, _hash, 31);
        _hash = g6_2.a(this.sequenceNumber, _hash, 31);
        var visibleHash = this.visible ? 1 : 0;

        _hash = g6_2.a(this.radius, (this.type.hashCode() + (_hash + visibleHash) * 31) * 31, 31);
        return Float.hashCode(this.intensity) + _hash;
    }

    @Override
    public String toString() {
        // The text is built up to the intensity label, then the intensity and the closing
        // parenthesis are handed to CommonUtils.appendFloatAndString, whose result is returned.
        StringBuilder builder = (new StringBuilder("Bloom(filterKeyName=")).append(this.filterKeyName4).append(", weight=").append(this.weight4).append(", sequenceNumber=").append(this.sequenceNumber).append(", isVisible=").append(this.visible).append(", type=").append(this.type).append(", radius=").append(this.radius).append(", intensity=");
        return CommonUtils.appendFloatAndString(builder, this.intensity, ")");
    }
}
