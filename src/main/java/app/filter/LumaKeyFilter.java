/*
 * Value object holding one luma-key shader filter's settings: white and black luma ranges, a
 * rolloff, a float table, erosion, edge blur and an inverted-key flag. The constructor rejects a
 * null name, weight or type and keeps the array reference it is given rather than a copy. A caller
 * that later writes into that array therefore changes what equals, hashCode and toString report.
 * Those three methods visit the same twelve fields in the same order and must be changed together.
 */
package app.filter;

import app.keying.LumaKeyType;
import com.google.android.gms.internal.measurement.HashCodeUtil;
import kotlin.jvm.internal.Intrinsics;
import hashing.FloatHashUtil;

import java.util.Arrays;

public final class LumaKeyFilter extends ShaderVideoFilter {
    public final LumaKeyType type;
    public final float lumaRangeWhite;
    public final float lumaRangeBlack;
    public final int rolloff;
    /**
     * May be null: Arrays.equals, Arrays.hashCode and Arrays.toString all accept null, giving
     * equality only with another null, a hash of 0 and the text null.
     */
    public final float[] bezierTable;
    public final int erosionDistance;
    public final float edgeBlurRadius;
    public final boolean reverseKey;
    public final int sequenceNumber;
    public final FilterWeight weight;
    public final String filterKeyName;
    public final boolean isVisible;

    public LumaKeyFilter(String filterKeyName, FilterWeight weight, int sequenceNumber, boolean isVisible, LumaKeyType type, float lumaRangeWhite, float lumaRangeBlack, int rolloff, float[] bezierTable, int erosionDistance, float edgeBlurRadius, boolean reverseKey) {
        // super runs before the null checks, so a null name, weight or type reaches the superclass
        // constructor before checkNotNull throws.
        super(filterKeyName, sequenceNumber, isVisible, weight);
        Intrinsics.checkNotNull(filterKeyName, "filterKeyName");
        Intrinsics.checkNotNull(weight, "weight");
        Intrinsics.checkNotNull(type, "type");
        this.filterKeyName = filterKeyName;
        this.weight = weight;
        this.sequenceNumber = sequenceNumber;
        this.isVisible = isVisible;
        this.type = type;
        this.lumaRangeWhite = lumaRangeWhite;
        this.lumaRangeBlack = lumaRangeBlack;
        this.rolloff = rolloff;
        this.bezierTable = bezierTable;
        this.erosionDistance = erosionDistance;
        this.edgeBlurRadius = edgeBlurRadius;
        this.reverseKey = reverseKey;
    }

    public final boolean isVisible() {
        return this.isVisible;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LumaKeyFilter)) {
            return false;
        }
        LumaKeyFilter lumaKeyFilter = (LumaKeyFilter) obj;
        if (!Intrinsics.areEqual(this.filterKeyName, lumaKeyFilter.filterKeyName)) {
            return false;
        }
        if (this.weight != lumaKeyFilter.weight) {
            return false;
        }
        if (this.sequenceNumber != lumaKeyFilter.sequenceNumber) {
            return false;
        }
        if (this.isVisible != lumaKeyFilter.isVisible) {
            return false;
        }
        if (this.type != lumaKeyFilter.type) {
            return false;
        }
        // Float.compare makes NaN equal to NaN and separates 0.0f from -0.0f, which == would not.
        if (Float.compare(this.lumaRangeWhite, lumaKeyFilter.lumaRangeWhite) != 0) {
            return false;
        }
        if (Float.compare(this.lumaRangeBlack, lumaKeyFilter.lumaRangeBlack) != 0) {
            return false;
        }
        if (this.rolloff != lumaKeyFilter.rolloff) {
            return false;
        }
        // Arrays.equals compares the tables element by element, matching the content-based
        // Arrays.hashCode used in hashCode.
        if (!Arrays.equals(this.bezierTable, lumaKeyFilter.bezierTable)) {
            return false;
        }
        if (this.erosionDistance != lumaKeyFilter.erosionDistance) {
            return false;
        }
        if (Float.compare(this.edgeBlurRadius, lumaKeyFilter.edgeBlurRadius) != 0) {
            return false;
        }
        return this.reverseKey == lumaKeyFilter.reverseKey;
    }

    @Override
    public final int hashCode() {
        // Seeds with the name's hash times 31 and folds in the remaining fields in the order
        // equals checks them, with 31 as the multiplier.
        int hash = HashCodeUtil.combineObject(this.weight, this.filterKeyName.hashCode() * 31, 31);
        hash = HashCodeUtil.combineInt(this.sequenceNumber, hash, 31);
        hash = (hash + (this.isVisible ? 1 : 0)) * 31;
        hash = (this.type.hashCode() + hash) * 31;
        hash = FloatHashUtil.combineFloat(this.lumaRangeWhite, hash, 31);
        hash = FloatHashUtil.combineFloat(this.lumaRangeBlack, hash, 31);
        hash = HashCodeUtil.combineInt(this.rolloff, hash, 31);
        // Arrays.hashCode hashes the table by content, so two distinct arrays with equal elements
        // give the same value; a null table contributes 0.
        hash = (Arrays.hashCode(this.bezierTable) + hash) * 31;
        hash = HashCodeUtil.combineInt(this.erosionDistance, hash, 31);
        hash = FloatHashUtil.combineFloat(this.edgeBlurRadius, hash, 31);
        // The final field is added without a trailing multiply by 31.
        return hash + (this.reverseKey ? 1 : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LumaKey(filterKeyName=");
        sb.append(this.filterKeyName);
        sb.append(", weight=");
        sb.append(this.weight);
        sb.append(", sequenceNumber=");
        sb.append(this.sequenceNumber);
        sb.append(", isVisible=");
        sb.append(this.isVisible);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", lumaRangeWhite=");
        sb.append(this.lumaRangeWhite);
        sb.append(", lumaRangeBlack=");
        sb.append(this.lumaRangeBlack);
        sb.append(", rolloff=");
        sb.append(this.rolloff);
        sb.append(", bezierTable=");
        // Arrays.toString prints the elements, for example [0.0, 0.5, 1.0]; appending the array
        // directly would print only its type and identity hash.
        sb.append(Arrays.toString(this.bezierTable));
        sb.append(", erosionDistance=");
        sb.append(this.erosionDistance);
        sb.append(", edgeBlurRadius=");
        sb.append(this.edgeBlurRadius);
        sb.append(", reverseKey=");
        return HashCodeUtil.appendBooleanAndClose(sb, this.reverseKey, ")");
    }
}
