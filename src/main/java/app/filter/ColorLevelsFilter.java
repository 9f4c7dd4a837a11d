/*
 * Represents a levels-only adjustment that is always built with the same fixed key, sequence
 * number, visibility and level points, so each instance differs from another only in the weight
 * object it is given. equals and hashCode work over the nine fields in the same order, and
 * toString prints them under the "ColorLevelsFilter(" prefix.
 */
package app.filter;

import app.filters.animation.CommonUtils;
import app.util.FloatHashUtil;
import com.google.android.gms.internal.measurement.g6_2;
import kotlin.jvm.internal.Intrinsics;

public final class ColorLevelsFilter extends PlayerVideoFilter{
    public final String colorFilterKeyName;
    public final FilterWeight weight;
    public final float levelMax;
    public final float levelMaxOut;
    public final float levelMiddle;
    public final float levelMin;
    public final float levelMinOut;
    public final boolean isVisible;
    public final int sequenceNumber;

    /**
     * Weight is the only input. Two instances built here are equal exactly when they were given
     * the same weight object, because every other field is a constant.
     */
    public ColorLevelsFilter(FilterWeight weight) {
        super("Original", weight);
        // Neutral levels under the fixed "Original" key
        this.colorFilterKeyName = "Original";
        this.weight = weight;
        this.sequenceNumber = 0;
        this.isVisible = true;
        this.levelMinOut = 0.0f;
        // The five points rise evenly from 0.0 to 1.0 in steps of 0.25.
        this.levelMin = 0.25f;
        this.levelMiddle = 0.5f;
        this.levelMax = 0.75f;
        this.levelMaxOut = 1.0f;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ColorLevelsFilter)) {
            return false;
        }
        ColorLevelsFilter colorLevelsFilter = (ColorLevelsFilter) obj;
        String str = colorLevelsFilter.colorFilterKeyName;
        if (!Intrinsics.areEqual(this.colorFilterKeyName, str)) {
            return false;
        }
        // Weight is matched by identity, and no later check runs when the references differ.
        if (this.weight == colorLevelsFilter.weight) {
            if (this.sequenceNumber != colorLevelsFilter.sequenceNumber) {
                return false;
            }
            if (this.isVisible != colorLevelsFilter.isVisible) {
                return false;
            }
            // The level values are compared with Float.compare, so -0.0f would not match 0.0f.
            if (Float.compare(this.levelMinOut, colorLevelsFilter.levelMinOut) != 0) {
                return false;
            }
            if (java.lang.Float.compare(this.levelMin, colorLevelsFilter.levelMin) != 0) {
                return false;
            }
            if (java.lang.Float.compare(this.levelMiddle, colorLevelsFilter.levelMiddle) != 0) {
                return false;
            }
            if (java.lang.Float.compare(this.levelMax, colorLevelsFilter.levelMax) != 0) {
                return false;
            }
            if (java.lang.Float.compare(this.levelMaxOut, colorLevelsFilter.levelMaxOut) != 0) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int d = g6_2.c(this.weight, this.colorFilterKeyName.hashCode() * 31, 31);
        int iA = g6_2.a(this.sequenceNumber, d, 31);
        int i10 = 1;
        int i11 = this.isVisible ? 1 : 0;
        if (i11 == 0) {
            // With isVisible fixed at true this always stays 1 for instances from this
            // constructor.
            i10 = i11;
        }
        // levelMinOut through levelMax are folded in with FloatHashUtil.combine, and levelMaxOut's
        // Float.hashCode is added outside the chain. The key name is the constant "Original", so
        // its hash is never null-sensitive here.
        return Float.hashCode(this.levelMaxOut) + FloatHashUtil.combine(this.levelMax, FloatHashUtil.combine(this.levelMiddle, FloatHashUtil.combine(this.levelMin, FloatHashUtil.combine(this.levelMinOut, (iA + i10) * 31, 31), 31), 31), 31);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ColorLevelsFilter(colorFilterKeyName=");
        sb.append(this.colorFilterKeyName);
        sb.append(", weight=");
        sb.append(this.weight);
        sb.append(", sequenceNumber=");
        sb.append(this.sequenceNumber);
        sb.append(", isVisible=");
        sb.append(this.isVisible);
        sb.append(", levelMinOut=");
        sb.append(this.levelMinOut);
        sb.append(", levelMin=");
        sb.append(this.levelMin);
        sb.append(", levelMiddle=");
        sb.append(this.levelMiddle);
        sb.append(", levelMax=");
        sb.append(this.levelMax);
        sb.append(", levelMaxOut=");
        return CommonUtils.appendFloatAndString(sb, this.levelMaxOut, ")");
    }
}
