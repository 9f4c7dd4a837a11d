/*
 * Value object holding the settings of one chroma-key shader filter: a key colour, hue, saturation
 * and brightness ranges, erosion, edge blur, spill suppression and an inverted-key flag. The
 * constructor rejects a null name, weight or type and stores every argument unchanged, with no
 * numeric range checked. equals, hashCode and toString each walk the same fifteen fields in the
 * same order, so a change to the field list has to be made in all three as well as in the
 * constructor.
 */
package app.filter;

import app.keying.ChromaKeyType;
import com.google.android.gms.internal.measurement.HashCodeUtil;
import kotlin.jvm.internal.Intrinsics;
import hashing.FloatHashUtil;

public final class ChromaKeyFilter extends ShaderVideoFilter {
    /**
     * Compared by identity in equals and hashed through its own hashCode; the constructor rejects
     * null.
     */
    public final ChromaKeyType type;
    /**
     * keyColorR, keyColorG and keyColorB together give the key colour as three separate floats;
     * equals compares each with Float.compare rather than ==.
     */
    public final float keyColorR;
    public final float keyColorG;
    public final float keyColorB;
    public final float hueRange;
    public final float saturationRange;
    public final float brightnessRange;
    public final int erosionDistance;
    public final float edgeBlurRadius;
    public final int spillSuppression;
    public final boolean reverseKey;
    /**
     * These four are also handed to the superclass constructor, but equals, hashCode and toString
     * read only these copies.
     */
    public final int sequenceNumber;
    public final FilterWeight weight;
    public final String filterKeyName;
    public final boolean isVisible;

    public ChromaKeyFilter(String filterKeyName, FilterWeight weight, int sequenceNumber, boolean isVisible, ChromaKeyType type, float keyColorR, float keyColorG, float keyColorB, float hueRange, float saturationRange, float brightnessRange, int erosionDistance, float edgeBlurRadius, int spillSuppression, boolean reverseKey) {
        // super runs before the null checks below, so the superclass receives the arguments before
        // they are validated; a null name, weight or type then throws from checkNotNull.
        super(filterKeyName, sequenceNumber, isVisible, weight);
        Intrinsics.checkNotNull(filterKeyName, "filterKeyName");
        Intrinsics.checkNotNull(weight, "weight");
        Intrinsics.checkNotNull(type, "type");
        this.filterKeyName = filterKeyName;
        this.weight = weight;
        this.sequenceNumber = sequenceNumber;
        this.isVisible = isVisible;
        this.type = type;
        this.keyColorR = keyColorR;
        this.keyColorG = keyColorG;
        this.keyColorB = keyColorB;
        this.hueRange = hueRange;
        this.saturationRange = saturationRange;
        this.brightnessRange = brightnessRange;
        this.erosionDistance = erosionDistance;
        this.edgeBlurRadius = edgeBlurRadius;
        this.spillSuppression = spillSuppression;
        this.reverseKey = reverseKey;
    }

    public final boolean isVisible() {
        return this.isVisible;
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity short-circuit first, then an instanceof test that also returns false for null,
        // then one early return per differing field.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChromaKeyFilter)) {
            return false;
        }
        ChromaKeyFilter chromaKeyFilter = (ChromaKeyFilter) obj;
        if (!Intrinsics.areEqual(this.filterKeyName, chromaKeyFilter.filterKeyName)) {
            return false;
        }
        // weight and type are compared by reference, not with equals.
        if (this.weight != chromaKeyFilter.weight) {
            return false;
        }
        if (this.sequenceNumber != chromaKeyFilter.sequenceNumber) {
            return false;
        }
        if (this.isVisible != chromaKeyFilter.isVisible) {
            return false;
        }
        if (this.type != chromaKeyFilter.type) {
            return false;
        }
        // Float.compare, unlike ==, counts NaN as equal to NaN and tells 0.0f apart from -0.0f.
        if (Float.compare(this.keyColorR, chromaKeyFilter.keyColorR) != 0) {
            return false;
        }
        if (Float.compare(this.keyColorG, chromaKeyFilter.keyColorG) != 0) {
            return false;
        }
        if (Float.compare(this.keyColorB, chromaKeyFilter.keyColorB) != 0) {
            return false;
        }
        if (Float.compare(this.hueRange, chromaKeyFilter.hueRange) != 0) {
            return false;
        }
        if (Float.compare(this.saturationRange, chromaKeyFilter.saturationRange) != 0) {
            return false;
        }
        if (Float.compare(this.brightnessRange, chromaKeyFilter.brightnessRange) != 0) {
            return false;
        }
        if (this.erosionDistance != chromaKeyFilter.erosionDistance) {
            return false;
        }
        if (Float.compare(this.edgeBlurRadius, chromaKeyFilter.edgeBlurRadius) != 0) {
            return false;
        }
        if (this.spillSuppression != chromaKeyFilter.spillSuppression) {
            return false;
        }
        return this.reverseKey == chromaKeyFilter.reverseKey;
    }

    @Override
    public final int hashCode() {
        // Seeds with the name's hash times 31, then folds in the weight and each later field in
        // the order equals checks them, using 31 as the multiplier at every step.
        int hash = HashCodeUtil.combineObject(this.weight, this.filterKeyName.hashCode() * 31, 31);
        hash = HashCodeUtil.combineInt(this.sequenceNumber, hash, 31);
        // A boolean counts as 1 or 0 before the multiply: with hash 5 and isVisible true this
        // gives (5 + 1) * 31 = 186.
        hash = (hash + (this.isVisible ? 1 : 0)) * 31;
        hash = (this.type.hashCode() + hash) * 31;
        hash = FloatHashUtil.combineFloat(this.keyColorR, hash, 31);
        hash = FloatHashUtil.combineFloat(this.keyColorG, hash, 31);
        hash = FloatHashUtil.combineFloat(this.keyColorB, hash, 31);
        hash = FloatHashUtil.combineFloat(this.hueRange, hash, 31);
        hash = FloatHashUtil.combineFloat(this.saturationRange, hash, 31);
        hash = FloatHashUtil.combineFloat(this.brightnessRange, hash, 31);
        hash = HashCodeUtil.combineInt(this.erosionDistance, hash, 31);
        hash = FloatHashUtil.combineFloat(this.edgeBlurRadius, hash, 31);
        hash = HashCodeUtil.combineInt(this.spillSuppression, hash, 31);
        // The final field is added without a trailing multiply by 31.
        return hash + (this.reverseKey ? 1 : 0);
    }

    @Override
    public final String toString() {
        // Lists every field as name=value in the order equals checks them; the last boolean and
        // the closing text go through appendBooleanAndClose.
        StringBuilder sb = new StringBuilder("ChromaKey(filterKeyName=");
        sb.append(this.filterKeyName);
        sb.append(", weight=");
        sb.append(this.weight);
        sb.append(", sequenceNumber=");
        sb.append(this.sequenceNumber);
        sb.append(", isVisible=");
        sb.append(this.isVisible);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", keyColorR=");
        sb.append(this.keyColorR);
        sb.append(", keyColorG=");
        sb.append(this.keyColorG);
        sb.append(", keyColorB=");
        sb.append(this.keyColorB);
        sb.append(", hueRange=");
        sb.append(this.hueRange);
        sb.append(", saturationRange=");
        sb.append(this.saturationRange);
        sb.append(", brightnessRange=");
        sb.append(this.brightnessRange);
        sb.append(", erosionDistance=");
        sb.append(this.erosionDistance);
        sb.append(", edgeBlurRadius=");
        sb.append(this.edgeBlurRadius);
        sb.append(", spillSuppression=");
        sb.append(this.spillSuppression);
        sb.append(", reverseKey=");
        return HashCodeUtil.appendBooleanAndClose(sb, this.reverseKey, ")");
    }
}
