/*
 * Holds one immutable set of settings for a filter built on WeightedFilter, with an UnsharpPreset
 * type, an integer radius and a float intensity besides the key name, weight, sequence number and
 * visibility. The constructor forwards name, sequence number, visibility and weight to
 * WeightedFilter, rejects a null name, weight or type, and stores all seven values in final
 * fields. copy builds a new instance from an existing one under a bit mask, and equals, hashCode
 * and toString cover the seven fields in declaration order.
 */
package app.filter;

import app.presets.UnsharpPreset;
import com.google.android.gms.internal.measurement.g6_2;
import kotlin.jvm.internal.Intrinsics;
import app.filters.animation.CommonUtils;

public final class UnsharpMask extends WeightedFilter {
    public final String filterKey;
    public final FilterWeight weight;
    public final int sequenceNumber;
    public final boolean visible;
    public final UnsharpPreset type;
    public final int radius;
    public final float intensity;

    public UnsharpMask(String filterKeyName, FilterWeight weight, int sequenceNumber, boolean visible, UnsharpPreset type, int radius, float intensity) {
        super(filterKeyName, sequenceNumber, visible, weight);
        // Null checks come right after super (release 21 allows no statement before it).
        Intrinsics.checkNotNullParameter(filterKeyName, "filterKeyName");
        Intrinsics.checkNotNullParameter(weight, "weight");
        Intrinsics.checkNotNullParameter(type, "type");
        this.filterKey = filterKeyName;
        this.weight = weight;
        this.sequenceNumber = sequenceNumber;
        this.visible = visible;
        this.type = type;
        this.radius = radius;
        this.intensity = intensity;
    }

    // A set bit in mask keeps that field from source; a clear bit takes the argument or a null/zero default.
    public static UnsharpMask copy(UnsharpMask source, int radius, float intensity, int mask) {
        // Bits 1, 2, 4, 8, 16, 32 and 64 map to the seven fields in declaration order; mask 127
        // takes every field from source and ignores the radius and intensity arguments, while mask
        // 31 takes the first five from source and radius and intensity from the arguments.
        String filterKeyName = null;
        if ((mask & 1) != 0) {
            filterKeyName = source.filterKey;
        }
        FilterWeight weight = null;
        if ((mask & 2) != 0) {
            weight = source.weight;
        }
        // With bit 4 or 8 clear the copy gets sequence number 0 or visibility false, since copy
        // has no parameters for them.
        int sequenceNumber = 0;
        if ((mask & 4) != 0) {
            sequenceNumber = source.sequenceNumber;
        }
        boolean visible = false;
        if ((mask & 8) != 0) {
            visible = source.visible;
        }
        UnsharpPreset type = null;
        if ((mask & 16) != 0) {
            type = source.type;
        }
        int newRadius = radius;
        if ((mask & 32) != 0) {
            newRadius = source.radius;
        }
        float newIntensity = intensity;
        if ((mask & 64) != 0) {
            newIntensity = source.intensity;
        }
        // source.getClass() dereferences source, so a null source fails here even when mask is 0
        // and no field was read.
        source.getClass();
        // If bit 1, 2 or 16 is clear, the name, weight or type is still null here and these checks
        // fail before any object is built.
        Intrinsics.checkNotNullParameter(filterKeyName, "filterKeyName");
        Intrinsics.checkNotNullParameter(weight, "weight");
        Intrinsics.checkNotNullParameter(type, "type");
        return new UnsharpMask(filterKeyName, weight, sequenceNumber, visible, type, newRadius, newIntensity);
    }

    public final float getIntensity() {
        return this.intensity;
    }

    public final int getRadius() {
        return this.radius;
    }

    public final boolean getVisible() {
        return this.visible;
    }

    /**
     * Name by value, weight and type by reference, radius with !=, intensity with Float.compare
     * (NaN equals NaN, 0.0f differs from -0.0f).
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UnsharpMask)) {
            return false;
        }
        UnsharpMask other = (UnsharpMask) o;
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
        if (this.radius != other.radius) {
            return false;
        }
        return Float.compare(this.intensity, other.intensity) == 0;
    }

    @Override
    public final int hashCode() {
        int hash = g6_2.c(this.weight, this.filterKey.hashCode() * 31, 31);
        int withSequence = g6_2.a(this.sequenceNumber, hash, 31);
        int visibleBit = this.visible ? 1 : 0;
        int withVisible = (withSequence + visibleBit) * 31;
        int withRadius = g6_2.a(this.radius, (withVisible + this.type.hashCode()) * 31, 31);
        return Float.hashCode(this.intensity) + withRadius;
    }

    /**
     * Labels follow the constructor names; intensity and ")" go through CommonUtils, whose result
     * is returned.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("UnsharpMask(filterKeyName=");
        sb.append(this.filterKey);
        sb.append(", weight=");
        sb.append(this.weight);
        sb.append(", sequenceNumber=");
        sb.append(this.sequenceNumber);
        sb.append(", isVisible=");
        sb.append(this.visible);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", radius=");
        sb.append(this.radius);
        sb.append(", intensity=");
        return CommonUtils.appendFloatAndString(sb, this.intensity, ")");
    }
}
