/*
 * Holds one track item's identity together with mutable geometry. The identity is an asset id,
 * start and end positions in milliseconds, a track level and a selection flag. The geometry is a
 * point array, inverse and rotation matrices, an image rectangle and size, and several ratio and
 * scale factors. equals, hashCode and toString all cover every field in the same order, so two
 * instances are equal only when their identity, selection and all geometry match.
 */
package garvato;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.Size;

import com.google.android.gms.internal.measurement.g6_2;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

import hashing.FloatHashUtil;

public final class TrackControlState {
    public final int assetId;
    public final Matrix invertTransformMatrix;
    /**
     * Sized for 8 x,y pairs, 16 floats in all; because the field is not final, another array of a
     * different length can replace it.
     */
    public float[] pointPxArray;
    public final RectF imageRect;
    public Size imageSize;
    public final long endPositionMs;
    public float fitFocusShiftY;
    public float fitModeScaleX;
    public float fitModeScaleY;
    public float kX;
    public float kY;
    public final Matrix rotationMatrix;
    public float sizePositionScaleX;
    public float sizePositionScaleY;
    public final long startPositionMs;
    public boolean isSelected;
    public final int trackLevel;
    public float renderVideoRatio;

    /**
     * Only the five identity values come from the caller. Everything else starts neutral: identity
     * matrices, an empty rectangle, a 0x0 size, a shift of 0, and all ratio and scale factors at
     * 1.
     */
    public TrackControlState(int assetId, long startPositionMs, long endPositionMs, int trackLevel, boolean isSelected) {
        pointPxArray = new float[2 * 8];
        invertTransformMatrix = new Matrix();
        rotationMatrix = new Matrix();
        imageRect = new RectF();
        imageSize = new Size(0, 0);
        renderVideoRatio = 1.0f;
        fitFocusShiftY = 0.0f;
        kX = 1.0f;
        kY = 1.0f;
        fitModeScaleX = 1.0f;
        fitModeScaleY = 1.0f;
        sizePositionScaleX = 1.0f;
        sizePositionScaleY = 1.0f;
        this.assetId = assetId;
        this.startPositionMs = startPositionMs;
        this.endPositionMs = endPositionMs;
        this.trackLevel = trackLevel;
        this.isSelected = isSelected;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TrackControlState)) {
            return false;
        }
        TrackControlState state = (TrackControlState) other;
        if (assetId != state.assetId) {
            return false;
        }
        if (startPositionMs != state.startPositionMs) {
            return false;
        }
        if (endPositionMs != state.endPositionMs) {
            return false;
        }
        if (trackLevel != state.trackLevel) {
            return false;
        }
        if (!Intrinsics.areEqual(pointPxArray, state.pointPxArray)) {
            return false;
        }
        // android.graphics.Matrix compares its values, so two matrices built separately with the
        // same contents count as equal here.
        if (!Intrinsics.areEqual(invertTransformMatrix, state.invertTransformMatrix)) {
            return false;
        }
        if (!Intrinsics.areEqual(rotationMatrix, state.rotationMatrix)) {
            return false;
        }
        if (!Intrinsics.areEqual(imageRect, state.imageRect)) {
            return false;
        }
        if (!Intrinsics.areEqual(imageSize, state.imageSize)) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==. A
        // factor of -0.0 therefore makes two otherwise identical states unequal.
        if (Float.compare(renderVideoRatio, state.renderVideoRatio) != 0) {
            return false;
        }
        if (Float.compare(fitFocusShiftY, state.fitFocusShiftY) != 0) {
            return false;
        }
        if (Float.compare(kX, state.kX) != 0) {
            return false;
        }
        if (Float.compare(kY, state.kY) != 0) {
            return false;
        }
        if (Float.compare(fitModeScaleX, state.fitModeScaleX) != 0) {
            return false;
        }
        if (Float.compare(fitModeScaleY, state.fitModeScaleY) != 0) {
            return false;
        }
        if (Float.compare(sizePositionScaleX, state.sizePositionScaleX) != 0) {
            return false;
        }
        if (Float.compare(sizePositionScaleY, state.sizePositionScaleY) != 0) {
            return false;
        }
        return isSelected == state.isSelected;
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(assetId) * 31;
        result = g6_2.b(startPositionMs, result, 31);
        result = g6_2.b(endPositionMs, result, 31);
        result = g6_2.a(trackLevel, result, 31);
        result = (Arrays.hashCode(pointPxArray) + result) * 31;
        result = (invertTransformMatrix.hashCode() + result) * 31;
        result = (rotationMatrix.hashCode() + result) * 31;
        result = (imageRect.hashCode() + result) * 31;
        result = (imageSize.hashCode() + result) * 31;
        result = FloatHashUtil.combine(renderVideoRatio, result, 31);
        result = FloatHashUtil.combine(fitFocusShiftY, result, 31);
        result = FloatHashUtil.combine(kX, result, 31);
        result = FloatHashUtil.combine(kY, result, 31);
        result = FloatHashUtil.combine(fitModeScaleX, result, 31);
        result = FloatHashUtil.combine(fitModeScaleY, result, 31);
        result = FloatHashUtil.combine(sizePositionScaleX, result, 31);
        result = FloatHashUtil.combine(sizePositionScaleY, result, 31);
        // The flag is added last without a further multiply, so the selected and unselected
        // versions of a state differ in hash by exactly 1.
        return result + (isSelected ? 1 : 0);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("TrackControlState(assetId=");
        builder.append(assetId);
        builder.append(", startPositionMs=");
        builder.append(startPositionMs);
        builder.append(", endPositionMs=");
        builder.append(endPositionMs);
        builder.append(", trackLevel=");
        builder.append(trackLevel);
        builder.append(", pointPxArray=");
        builder.append(Arrays.toString(pointPxArray));
        builder.append(", invertTransformMatrix=");
        builder.append(invertTransformMatrix);
        builder.append(", rotationMatrix=");
        builder.append(rotationMatrix);
        builder.append(", imageRect=");
        builder.append(imageRect);
        builder.append(", imageSize=");
        builder.append(imageSize);
        builder.append(", renderVideoRatio=");
        g6_2.x(builder, renderVideoRatio, ", fitFocusShiftY=", fitFocusShiftY, ", kX=");
        g6_2.x(builder, kX, ", kY=", kY, ", fitModeScaleX=");
        g6_2.x(builder, fitModeScaleX, ", fitModeScaleY=", fitModeScaleY, ", sizePositionScaleX=");
        g6_2.x(builder, sizePositionScaleX, ", sizePositionScaleY=", sizePositionScaleY, ", isSelected=");
        return g6_2.l(builder, isSelected, ")");
    }
}
