/*
 * Holds one immutable set of settings for a sequenced filter with a FadeStyle type, an integer
 * radius and a float intensity, next to the key name, weight, sequence number and visibility. The
 * constructor forwards name, sequence number, visibility and weight to BaseSequencedFilter,
 * rejects a null name, weight or type, and stores all seven values in final fields. equals,
 * hashCode and toString use these seven fields in declaration order.
 */
package app.filter;

import app.filter.kinds.FadeStyle;
import com.google.android.gms.internal.measurement.g6_2;
import kotlin.jvm.internal.Intrinsics;
import app.filters.animation.CommonUtils;

public final class Gloom extends BaseSequencedFilter {
    public final String filterKey;
    public final FilterWeight weight;
    public final int sequenceNumber;
    public final boolean visible;
    public final FadeStyle type;
    public final int radius;
    public final float intensity;

    public Gloom(String filterKeyName, FilterWeight weight, int sequenceNumber, boolean visible, FadeStyle type, int radius, float intensity) {
        super(filterKeyName, sequenceNumber, visible, weight);
        // Null checks follow super (release 21 allows no statement before it); a missing name, weight or type is reported by field name.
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
     * Name is compared by value, weight and type by reference; radius, an int, uses != while
     * intensity uses Float.compare, so NaN equals NaN and 0.0f differs from -0.0f.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Gloom)) {
            return false;
        }
        Gloom other = (Gloom) o;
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

    /**
     * Radius here is an int, so it goes through the same g6_2.a step as the sequence number rather
     * than a float helper; name and type are dereferenced without checks because the constructor
     * rejects null.
     */
    @Override
    public final int hashCode() {
        int hash = g6_2.c(this.weight, this.filterKey.hashCode() * 31, 31);
        int withSequence = g6_2.a(this.sequenceNumber, hash, 31);
        int visibleBit = this.visible ? 1 : 0;
        // The multiply by 31 after adding the visibility bit happens on this line, so the type is
        // then added to an already multiplied value.
        int withVisible = (withSequence + visibleBit) * 31;
        int withRadius = g6_2.a(this.radius, (withVisible + this.type.hashCode()) * 31, 31);
        return Float.hashCode(this.intensity) + withRadius;
    }

    /**
     * Labels follow the constructor names; intensity and ")" are appended through CommonUtils,
     * whose result is returned.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Gloom(filterKeyName=");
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
