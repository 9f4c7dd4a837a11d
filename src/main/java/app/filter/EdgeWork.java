/*
 * Holds one immutable set of settings for a sequenced filter with a SketchStyle type, a float
 * radius and a float blend, alongside the key name, weight, sequence number and visibility. The
 * constructor forwards name, sequence number, visibility and weight to BaseSequencedFilter,
 * rejects a null name, weight or type, and stores all seven values in final fields. equals,
 * hashCode and toString all walk these seven fields in declaration order.
 */
package app.filter;

import app.filter.kinds.SketchStyle;
import com.google.android.gms.internal.measurement.g6_2;
import kotlin.jvm.internal.Intrinsics;
import app.filters.animation.CommonUtils;
import hashing.FloatHashUtil;

public final class EdgeWork extends BaseSequencedFilter {
    public final String filterKey;
    public final FilterWeight weight;
    public final int sequenceNumber;
    public final boolean visible;
    public final SketchStyle type;
    public final float radius;
    public final float blend;

    public EdgeWork(String filterKeyName, FilterWeight weight, int sequenceNumber, boolean visible, SketchStyle type, float radius, float blend) {
        super(filterKeyName, sequenceNumber, visible, weight);
        // Null checks follow super (release 21 allows no statement before it); a bad name, weight or type fails here.
        Intrinsics.checkNotNullParameter(filterKeyName, "filterKeyName");
        Intrinsics.checkNotNullParameter(weight, "weight");
        Intrinsics.checkNotNullParameter(type, "type");
        this.filterKey = filterKeyName;
        this.weight = weight;
        this.sequenceNumber = sequenceNumber;
        this.visible = visible;
        this.type = type;
        this.radius = radius;
        this.blend = blend;
    }

    public final float getBlend() {
        return this.blend;
    }

    public final float getRadius() {
        return this.radius;
    }

    public final boolean getVisible() {
        return this.visible;
    }

    /**
     * The name is compared by value through Intrinsics.areEqual, weight and type by reference;
     * radius and blend use Float.compare, so NaN matches NaN and 0.0f differs from -0.0f.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EdgeWork)) {
            return false;
        }
        EdgeWork other = (EdgeWork) o;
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
        if (Float.compare(this.radius, other.radius) != 0) {
            return false;
        }
        return Float.compare(this.blend, other.blend) == 0;
    }

    /**
     * Folds the fields into one running value, each step feeding the next; name and type are
     * dereferenced without checks because the constructor rejects null.
     */
    @Override
    public final int hashCode() {
        int hash = g6_2.c(this.weight, this.filterKey.hashCode() * 31, 31);
        int withSequence = g6_2.a(this.sequenceNumber, hash, 31);
        int visibleBit = this.visible ? 1 : 0;
        int withVisible = withSequence + visibleBit;
        // Type is added after the value that holds the visibility bit is multiplied by 31, and
        // that sum is multiplied by 31 again before radius is folded in.
        int withRadius = FloatHashUtil.hashFloat(this.radius, ((withVisible * 31) + this.type.hashCode()) * 31, 31);
        return Float.hashCode(this.blend) + withRadius;
    }

    /**
     * Labels follow the constructor parameter names (filterKeyName, isVisible); CommonUtils
     * appends the blend and ")" and supplies the returned text.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("EdgeWork(filterKeyName=");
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
        sb.append(", blend=");
        return CommonUtils.appendFloatAndString(sb, this.blend, ")");
    }
}
