/*
 * Immutable value holding ten drawing parameters for a title: face, edge and shadow colours as
 * ints, and edge width, shadow offsets, blur, both scales and rotation as floats. equals, hashCode
 * and toString follow Kotlin data-class style; all three use every field in the same order, so two
 * instances are equal exactly when all ten values match.
 */
package app.export.files;

import com.google.android.gms.internal.measurement.g6_2;
import jo.FloatHashUtil;
import app.filters.animation.CommonUtils;

public final class TitleRenderAttributes {
    public final float blurRadius;
    public final int edgeColor;
    public final float edgeWidth;
    public final int faceColor;
    public final float rotationAngle;
    public final float scaleX;
    public final float scaleY;
    public final int shadowColor;
    public final float shadowDx;
    public final float shadowDy;

    /**
     * Stores each argument unchanged with no range checks, so negative widths, scales or blur
     * values are kept as given.
     */
    public TitleRenderAttributes(int faceColor, float edgeWidth, int edgeColor, int shadowColor, float shadowDX, float shadowDY, float blurRadius, float scaleX, float scaleY, float rotationAngle) {
        this.faceColor = faceColor;
        this.edgeWidth = edgeWidth;
        this.edgeColor = edgeColor;
        this.shadowColor = shadowColor;
        this.shadowDx = shadowDX;
        this.shadowDy = shadowDY;
        this.blurRadius = blurRadius;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.rotationAngle = rotationAngle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TitleRenderAttributes)) {
            return false;
        }
        TitleRenderAttributes titleRenderAttributes = (TitleRenderAttributes) obj;
        if (this.faceColor != titleRenderAttributes.faceColor) {
            return false;
        }
        // Floats are compared with Float.compare rather than ==, so NaN equals NaN and 0.0f
        // differs from -0.0f; this keeps equals consistent with the Float.hashCode used for the
        // same fields.
        if (Float.compare(this.edgeWidth, titleRenderAttributes.edgeWidth) != 0) {
            return false;
        }
        if (this.edgeColor != titleRenderAttributes.edgeColor) {
            return false;
        }
        if (this.shadowColor != titleRenderAttributes.shadowColor) {
            return false;
        }
        if (Float.compare(this.shadowDx, titleRenderAttributes.shadowDx) != 0) {
            return false;
        }
        if (Float.compare(this.shadowDy, titleRenderAttributes.shadowDy) != 0) {
            return false;
        }
        if (Float.compare(this.blurRadius, titleRenderAttributes.blurRadius) != 0) {
            return false;
        }
        if (Float.compare(this.scaleX, titleRenderAttributes.scaleX) != 0) {
            return false;
        }
        if (Float.compare(this.scaleY, titleRenderAttributes.scaleY) != 0) {
            return false;
        }
        return Float.compare(this.rotationAngle, titleRenderAttributes.rotationAngle) == 0;
    }

    @Override
    public final int hashCode() {
        // Builds the hash in the same field order as equals: it seeds with faceColor times 31 and
        // passes each later field, the running value and 31 to the helpers. rotationAngle's
        // Float.hashCode is added last, so equal objects always hash alike.
        int faceColorHash = Integer.hashCode(this.faceColor) * 31;
        return Float.hashCode(this.rotationAngle) + FloatHashUtil.combineFloat(this.scaleY, FloatHashUtil.combineFloat(this.scaleX, FloatHashUtil.combineFloat(this.blurRadius, FloatHashUtil.combineFloat(this.shadowDy, FloatHashUtil.combineFloat(this.shadowDx, g6_2.a(this.shadowColor, g6_2.a(this.edgeColor, FloatHashUtil.combineFloat(this.edgeWidth, faceColorHash, 31), 31), 31), 31), 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        // Prints fields in the same order as equals; the last value and the closing parenthesis
        // are appended by CommonUtils.appendFloatAndString, and its result is the returned string.
        StringBuilder sb = new StringBuilder("TitleRenderAttributes(faceColor=");
        sb.append(this.faceColor);
        sb.append(", edgeWidth=");
        sb.append(this.edgeWidth);
        sb.append(", edgeColor=");
        sb.append(this.edgeColor);
        sb.append(", shadowColor=");
        sb.append(this.shadowColor);
        sb.append(", shadowDx=");
        sb.append(this.shadowDx);
        sb.append(", shadowDy=");
        sb.append(this.shadowDy);
        sb.append(", blurRadius=");
        sb.append(this.blurRadius);
        sb.append(", scaleX=");
        sb.append(this.scaleX);
        sb.append(", scaleY=");
        sb.append(this.scaleY);
        sb.append(", rotationAngle=");
        return CommonUtils.appendFloatAndString(sb, this.rotationAngle, ")");
    }
}
