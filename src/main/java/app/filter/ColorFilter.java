/*
 * Gathers one full colour-adjustment preset into immutable fields: five level points, brightness,
 * contrast, saturation, vibrance, highlight and shadow with their radius, red/green/blue, gamma,
 * hue and a Float3 tint. Only the key name and weight reach PlayerVideoFilter, while the sequence
 * number and visibility are kept solely here. equals walks all twenty-two fields in constructor
 * order, and hashCode folds the same fields in that order. toString is one string concatenation
 * over every field.
 */
package app.filter;

import android.renderscript.Float3;

import app.util.FloatHashUtil;
import com.google.android.gms.internal.measurement.g6_2;
import kotlin.jvm.internal.Intrinsics;

public final class ColorFilter extends PlayerVideoFilter {
    public final float blue;
    public final float brightness;
    public final float contrast;
    public final String colorFilterKeyName;
    public final FilterWeight weight;
    public final float gamma;
    public final float green;
    public final float hue;
    public final float levelMax;
    public final float levelMaxOut;
    public final float levelMiddle;
    public final float levelMin;
    public final float levelMinOut;
    public final float red;
    public final float saturation;
    public final float vibrance;
    public final boolean isVisible;
    public final float highlightShadowRadius;
    public final float highlight;
    public final float shadow;
    public final int sequenceNumber;
    /**
     * Unlike the float fields, tint is an object. It is compared with Intrinsics.areEqual in
     * equals and dereferenced in hashCode.
     */
    public final Float3 tint;

    public int getSequenceNumber() {
        return sequenceNumber;
    }

    /**
     * Parameter order is levelMinOut, levelMin, levelMiddle, levelMax, levelMaxOut, then the tone
     * values, then the channel values. Callers must pass the floats positionally in this order,
     * since all of them share the float type and the compiler cannot catch a swap.
     */
    public ColorFilter(String colorFilterKeyName, FilterWeight weight, int sequenceNumber, boolean isVisible, float levelMinOut, float levelMin, float levelMiddle, float levelMax, float levelMaxOut, float brightness, float contrast, float saturation, float vibrance, float highlightShadowRadius, float highlight, float shadow, float red, float green, float blue, float gamma, float hue, Float3 tint) {
        // The superclass gets only the key name and weight, so sequenceNumber and isVisible exist
        // solely in this class.
        super(colorFilterKeyName, weight);
        this.colorFilterKeyName = colorFilterKeyName;
        this.weight = weight;
        this.sequenceNumber = sequenceNumber;
        this.isVisible = isVisible;
        this.levelMinOut = levelMinOut;
        this.levelMin = levelMin;
        this.levelMiddle = levelMiddle;
        this.levelMax = levelMax;
        this.levelMaxOut = levelMaxOut;
        this.brightness = brightness;
        this.contrast = contrast;
        this.saturation = saturation;
        this.vibrance = vibrance;
        this.highlightShadowRadius = highlightShadowRadius;
        this.highlight = highlight;
        this.shadow = shadow;
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.gamma = gamma;
        this.hue = hue;
        this.tint = tint;
    }

    public boolean isVisible() {
        return isVisible;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ColorFilter)) {
            return false;
        }
        ColorFilter colorFilter = (ColorFilter) obj;
        String str = colorFilter.colorFilterKeyName;
        if (!Intrinsics.areEqual(this.colorFilterKeyName, str)) {
            return false;
        }
        // Weight must be the very same object; otherwise the method jumps to the final return
        // false.
        if (this.weight == colorFilter.weight) {
            if (this.sequenceNumber != colorFilter.sequenceNumber) {
                return false;
            }
            if (this.isVisible != colorFilter.isVisible) {
                return false;
            }
            // Float here is java.lang.Float, as only Float3 is imported, so this check behaves
            // like the fully qualified ones below.
            if (Float.compare(this.levelMinOut, colorFilter.levelMinOut) != 0) {
                return false;
            }
            if (java.lang.Float.compare(this.levelMin, colorFilter.levelMin) != 0) {
                return false;
            }
            if (java.lang.Float.compare(this.levelMiddle, colorFilter.levelMiddle) != 0) {
                return false;
            }
            if (java.lang.Float.compare(this.levelMax, colorFilter.levelMax) != 0) {
                return false;
            }
            if (java.lang.Float.compare(this.levelMaxOut, colorFilter.levelMaxOut) != 0) {
                return false;
            }
            if (java.lang.Float.compare(this.brightness, colorFilter.brightness) != 0) {
                return false;
            }
            if (java.lang.Float.compare(this.contrast, colorFilter.contrast) != 0) {
                return false;
            }
            if (java.lang.Float.compare(this.saturation, colorFilter.saturation) != 0) {
                return false;
            }
            if (java.lang.Float.compare(this.vibrance, colorFilter.vibrance) != 0) {
                return false;
            }
            if (java.lang.Float.compare(this.highlightShadowRadius, colorFilter.highlightShadowRadius) != 0) {
                return false;
            }
            if (java.lang.Float.compare(this.highlight, colorFilter.highlight) != 0) {
                return false;
            }
            if (java.lang.Float.compare(this.shadow, colorFilter.shadow) != 0) {
                return false;
            }
            if (java.lang.Float.compare(this.red, colorFilter.red) != 0) {
                return false;
            }
            if (java.lang.Float.compare(this.green, colorFilter.green) != 0) {
                return false;
            }
            if (java.lang.Float.compare(this.blue, colorFilter.blue) != 0) {
                return false;
            }
            if (java.lang.Float.compare(this.gamma, colorFilter.gamma) != 0) {
                return false;
            }
            if (java.lang.Float.compare(this.hue, colorFilter.hue) != 0) {
                return false;
            }
            // Intrinsics.areEqual returns true for two null tints and otherwise delegates to
            // Float3's own equals.
            if (!Intrinsics.areEqual(this.tint, colorFilter.tint)) {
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
        // i10 is 1 when visible and 0 when hidden. For example, with iA = 4 the seed passed into
        // the first combine is (4 + 1) * 31 = 155 for a visible filter.
        if (i11 == 0) {
            i10 = i11;
        }
        // Seventeen floats are nested through FloatHashUtil.combine, from levelMinOut on the
        // innermost call out to hue, and tint.hashCode() is added last. A null tint would
        // therefore throw here even though equals accepts it.
        return this.tint.hashCode() + FloatHashUtil.combine(this.hue, FloatHashUtil.combine(this.gamma, FloatHashUtil.combine(this.blue, FloatHashUtil.combine(this.green, FloatHashUtil.combine(this.red, FloatHashUtil.combine(this.shadow, FloatHashUtil.combine(this.highlight, FloatHashUtil.combine(this.highlightShadowRadius, FloatHashUtil.combine(this.vibrance, FloatHashUtil.combine(this.saturation, FloatHashUtil.combine(this.contrast, FloatHashUtil.combine(this.brightness, FloatHashUtil.combine(this.levelMaxOut, FloatHashUtil.combine(this.levelMax, FloatHashUtil.combine(this.levelMiddle, FloatHashUtil.combine(this.levelMin, FloatHashUtil.combine(this.levelMinOut, (iA + i10) * 31, 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31);
    }

    @Override
    public String toString() {
        // Floats are printed with Java's default float-to-string form, and tint through its own
        // toString.
        return "ColorFilter(colorFilterKeyName=" + this.colorFilterKeyName + ", weight=" + this.weight + ", sequenceNumber=" + this.sequenceNumber + ", isVisible=" + this.isVisible + ", levelMinOut=" + this.levelMinOut + ", levelMin=" + this.levelMin + ", levelMiddle=" + this.levelMiddle + ", levelMax=" + this.levelMax + ", levelMaxOut=" + this.levelMaxOut + ", brightness=" + this.brightness + ", contrast=" + this.contrast + ", saturation=" + this.saturation + ", vibrance=" + this.vibrance + ", highlightShadowRadius=" + this.highlightShadowRadius + ", highlight=" + this.highlight + ", shadow=" + this.shadow + ", red=" + this.red + ", green=" + this.green + ", blue=" + this.blue + ", gamma=" + this.gamma + ", hue=" + this.hue + ", tint=" + this.tint + ")";
    }
}
