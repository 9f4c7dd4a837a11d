/*
 * Describes the limits and look of an angle-and-radius control: the maximum angle, the radius
 * range, whether the center point and radius may be changed, and two color resource ids. The
 * constructor derives the two flags, and optionally default colors, from a bitmask. Otherwise the
 * class behaves as a value object with field-wise equals, hashCode and toString.
 */
package app.ui.controls;

import com.google.android.gms.internal.measurement.g6_2;
import com.luma_touch.lumafusion.edu.R;

import hashing.FloatHashUtil;

public final class AngleRadiusViewSettings {

    public final float angleMax;
    public final float radiusMin;
    public final float radiusMax;
    public final boolean centerPointMutable;
    public final boolean radiusMutable;
    public final int centerCircleColorResId;
    public final int centerCircleFillColorResId;

    // Bits in defaultsMask switch the mutability flags on and replace the given colors with the defaults.
    public AngleRadiusViewSettings(final float angleMax, final float radiusMin, final float radiusMax, final int centerCircleColorResId, final int centerCircleFillColorResId, final int defaultsMask) {
        // Bits 0x1, 0x2 and 0x4 are not read, and there is no parameter for the flags, so a flag
        // is true only when its mask bit is set. For example, mask 0x18 makes both flags true and
        // keeps the given colors, while mask 0x60 leaves both flags false and uses white and
        // filters_blue.
        final boolean centerPointMutable = (defaultsMask & 0x8) != 0;
        final boolean radiusMutable = (defaultsMask & 0x10) != 0;
        final int colorResId = (defaultsMask & 0x20) != 0 ? R.color.white : centerCircleColorResId;
        final int fillColorResId = (defaultsMask & 0x40) != 0 ? R.color.filters_blue : centerCircleFillColorResId;
        this.angleMax = angleMax;
        this.radiusMin = radiusMin;
        this.radiusMax = radiusMax;
        this.centerPointMutable = centerPointMutable;
        this.radiusMutable = radiusMutable;
        this.centerCircleColorResId = colorResId;
        this.centerCircleFillColorResId = fillColorResId;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AngleRadiusViewSettings)) {
            return false;
        }
        final AngleRadiusViewSettings angleRadiusViewSettings = (AngleRadiusViewSettings) o;
        // Floats compare through Float.compare, so NaN equals NaN and 0.0 differs from -0.0; the
        // booleans and color ids compare with ==.
        return Float.compare(this.angleMax, angleRadiusViewSettings.angleMax) == 0 && Float.compare(this.radiusMin, angleRadiusViewSettings.radiusMin) == 0 && Float.compare(this.radiusMax, angleRadiusViewSettings.radiusMax) == 0 && this.centerPointMutable == angleRadiusViewSettings.centerPointMutable && this.radiusMutable == angleRadiusViewSettings.radiusMutable && this.centerCircleColorResId == angleRadiusViewSettings.centerCircleColorResId && this.centerCircleFillColorResId == angleRadiusViewSettings.centerCircleFillColorResId;
    }

    @Override
    public final int hashCode() {
        // Fields enter in the order equals compares them, with booleans counted as 1 or 0 and 31
        // passed to each helper call.
        final int b = FloatHashUtil.hashFloat(this.radiusMax, FloatHashUtil.hashFloat(this.radiusMin, Float.hashCode(this.angleMax) * 31, 31), 31);
        final int centerPointMutable2 = this.centerPointMutable ? 1 : 0;
        final int n2 = (b + centerPointMutable2) * 31;
        final int radiusMutable = this.radiusMutable ? 1 : 0;
        return Integer.hashCode(this.centerCircleFillColorResId) + g6_2.a(this.centerCircleColorResId, (n2 + radiusMutable) * 31, 31);
    }

    @Override
    public final String toString() {
        // The label is ViewSettings, the same one AmountRange prints.
        final StringBuilder sb = new StringBuilder("ViewSettings(angleMax=");
        sb.append(this.angleMax);
        sb.append(", radiusMin=");
        sb.append(this.radiusMin);
        sb.append(", radiusMax=");
        sb.append(this.radiusMax);
        sb.append(", isCenterPointMutable=");
        sb.append(this.centerPointMutable);
        sb.append(", isRadiusMutable=");
        sb.append(this.radiusMutable);
        sb.append(", centerCircleColorResId=");
        sb.append(this.centerCircleColorResId);
        sb.append(", centerCircleFillColorResId=");
        return FloatHashUtil.appendAndBuild(sb, this.centerCircleFillColorResId, ")");
    }
}
