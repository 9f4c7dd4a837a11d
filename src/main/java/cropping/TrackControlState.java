/*
 * Holds the mutable state of one track in a cropping control. That state covers the track's
 * identity and time span, point and contour pixel arrays, four Android matrices, the image
 * rectangle and size, and several scale and ratio factors plus a selection flag. The constructor
 * sets everything to fresh, neutral values, and callers then change the public fields directly.
 * equals, hashCode and toString all cover every field, so two states are equal only when identity,
 * geometry, factors and selection all match.
 */
package cropping;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.Size;

import com.google.android.gms.internal.measurement.g6_2;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

import util.FloatHashUtil;

public final class TrackControlState {

    /**
     * Identity and time span are final and set once; everything below can change after
     * construction.
     */
    public final int assetId;
    public final long startPositionMs;
    public final long endPositionMs;
    public final int trackLevel;

    /**
     * Both arrays start as 16 zeros and are not final, so callers can replace them with arrays of
     * another length.
     */
    public float[] pointPxArray;
    public float[] contourPxArray;
    /**
     * Each matrix starts as the identity matrix and is final, so it can only be updated in place
     * through Matrix setters.
     */
    public final Matrix transformMatrix;
    public final Matrix invertTransformMatrix;
    public final Matrix rotationMatrix;
    public final Matrix pathMatrix;
    /**
     * Starts with all edges at 0 and, being final, is changed in place; imageSize is replaced
     * instead and starts at 0 by 0.
     */
    public final RectF imageRect;
    public Size imageSize;

    /**
     * renderVideoRatio starts at 1 and fitFocusShiftY at 0.
     */
    public float renderVideoRatio;
    public float fitFocusShiftY;

    /**
     * Paired X and Y factors, all starting at 1.
     */
    public float kX;
    public float kY;
    public float fitModeScaleX;
    public float fitModeScaleY;
    public float cropScaleX;
    public float cropScaleY;

    public boolean isSelected;

    /**
     * Only identity, time span and selection come from the caller; every other field gets a new
     * object or a constant, so no two states share a matrix or array at construction.
     */
    public TrackControlState(int assetId, long startPositionMs, long endPositionMs, int trackLevel,
                             boolean isSelected) {
        float[] initialPointPxArray = new float[16];
        float[] initialContourPxArray = new float[16];
        Matrix initialTransformMatrix = new Matrix();
        Matrix initialInvertTransformMatrix = new Matrix();
        Matrix initialRotationMatrix = new Matrix();
        Matrix initialPathMatrix = new Matrix();
        RectF initialImageRect = new RectF();
        Size initialImageSize = new Size(0, 0);

        this.assetId = assetId;
        this.startPositionMs = startPositionMs;
        this.endPositionMs = endPositionMs;
        this.trackLevel = trackLevel;
        this.pointPxArray = initialPointPxArray;
        this.contourPxArray = initialContourPxArray;
        this.transformMatrix = initialTransformMatrix;
        this.invertTransformMatrix = initialInvertTransformMatrix;
        this.rotationMatrix = initialRotationMatrix;
        this.pathMatrix = initialPathMatrix;
        this.imageRect = initialImageRect;
        this.imageSize = initialImageSize;

        this.renderVideoRatio = 1f;
        this.fitFocusShiftY = 0f;

        this.kX = 1f;
        this.kY = 1f;
        this.fitModeScaleX = 1f;
        this.fitModeScaleY = 1f;
        this.cropScaleX = 1f;
        this.cropScaleY = 1f;

        this.isSelected = isSelected;
    }

    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof TrackControlState)) return false;
        TrackControlState trackControlState = (TrackControlState)object;
        if (assetId != trackControlState.assetId) return false;
        if (startPositionMs != trackControlState.startPositionMs) return false;
        if (endPositionMs != trackControlState.endPositionMs) return false;
        if (trackLevel != trackControlState.trackLevel) return false;
        // areEqual defers to each object's own equals: the float arrays compare by identity, while
        // Matrix, RectF and Size compare their values.
        if (!Intrinsics.areEqual(pointPxArray, trackControlState.pointPxArray)) return false;
        if (!Intrinsics.areEqual(contourPxArray, trackControlState.contourPxArray)) return false;
        if (!Intrinsics.areEqual(transformMatrix, trackControlState.transformMatrix)) return false;
        if (!Intrinsics.areEqual(invertTransformMatrix, trackControlState.invertTransformMatrix)) return false;
        if (!Intrinsics.areEqual(rotationMatrix, trackControlState.rotationMatrix)) return false;
        if (!Intrinsics.areEqual(pathMatrix, trackControlState.pathMatrix)) return false;
        if (!Intrinsics.areEqual(imageRect, trackControlState.imageRect)) return false;
        if (!Intrinsics.areEqual(imageSize, trackControlState.imageSize)) return false;
        // Float.compare treats NaN as equal to NaN and tells 0.0 from -0.0, so a factor of -0.0
        // makes two otherwise equal states unequal.
        if (Float.compare(renderVideoRatio, trackControlState.renderVideoRatio) != 0) return false;
        if (Float.compare(fitFocusShiftY, trackControlState.fitFocusShiftY) != 0) return false;
        if (Float.compare(kX, trackControlState.kX) != 0) return false;
        if (Float.compare(kY, trackControlState.kY) != 0) return false;
        if (Float.compare(fitModeScaleX, trackControlState.fitModeScaleX) != 0) return false;
        if (Float.compare(fitModeScaleY, trackControlState.fitModeScaleY) != 0) return false;
        if (Float.compare(cropScaleX, trackControlState.cropScaleX) != 0) return false;
        if (Float.compare(cropScaleY, trackControlState.cropScaleY) != 0) return false;
        return isSelected == trackControlState.isSelected;
    }

    /**
     * Folds the fields in the same order that equals checks them, with 31 as the multiplier. Most
     * fields, and the matrix contents, can change, so altering a state after it is stored in a
     * hash-based collection changes its hash.
     */
    public final int hashCode() {
        int prime = 31;
        int result = Integer.hashCode(assetId) * prime;
        result = g6_2.b(startPositionMs, result, prime);
        result = g6_2.b(endPositionMs, result, prime);
        result = g6_2.a(trackLevel, result, prime);
        // Arrays hash by content, so two distinct arrays with the same elements hash alike even
        // though equals treats them as different; equal states still always get equal hashes.
        result = (Arrays.hashCode(pointPxArray) + result) * prime;
        result = (Arrays.hashCode(contourPxArray) + result) * prime;
        result = (transformMatrix.hashCode() + result) * prime;
        result = (invertTransformMatrix.hashCode() + result) * prime;
        result = (rotationMatrix.hashCode() + result) * prime;
        result = (pathMatrix.hashCode() + result) * prime;
        result = (imageRect.hashCode() + result) * prime;
        result = (imageSize.hashCode() + result) * prime;
        result = FloatHashUtil.accumulate(renderVideoRatio, result, prime);
        result = FloatHashUtil.accumulate(fitFocusShiftY, result, prime);
        result = FloatHashUtil.accumulate(kX, result, prime);
        result = FloatHashUtil.accumulate(kY, result, prime);
        result = FloatHashUtil.accumulate(fitModeScaleX, result, prime);
        result = FloatHashUtil.accumulate(fitModeScaleY, result, prime);
        result = FloatHashUtil.accumulate(cropScaleX, result, prime);
        result = FloatHashUtil.accumulate(cropScaleY, result, prime);
        // The flag is added after the last multiply, so a selected copy and an unselected copy
        // differ by exactly 1.
        return result + (isSelected ? 1 : 0);
    }

    /**
     * Arrays print element by element through Arrays.toString; the matrices, the rect and the size
     * print through their own toString.
     */
    public final String toString() {
        String pointPxArrayStr = Arrays.toString(pointPxArray);
        String contourPxArrayStr = Arrays.toString(contourPxArray);
        Size imageSize = this.imageSize;
        float renderVideoRatio = this.renderVideoRatio;
        float fitFocusShiftY = this.fitFocusShiftY;
        float kX = this.kX;
        float kY = this.kY;
        float fitModeScaleX = this.fitModeScaleX;
        float fitModeScaleY = this.fitModeScaleY;
        float cropScaleX = this.cropScaleX;
        float cropScaleY = this.cropScaleY;
        boolean isSelected = this.isSelected;
        StringBuilder sb = new StringBuilder();
        sb.append("TrackControlState(assetId=");
        sb.append(assetId);
        sb.append(", startPositionMs=");
        sb.append(startPositionMs);
        sb.append(", endPositionMs=");
        sb.append(endPositionMs);
        sb.append(", trackLevel=");
        sb.append(trackLevel);
        sb.append(", pointPxArray=");
        sb.append(pointPxArrayStr);
        sb.append(", contourPxArray=");
        sb.append(contourPxArrayStr);
        sb.append(", transformMatrix=");
        sb.append(transformMatrix);
        sb.append(", invertTransformMatrix=");
        sb.append(invertTransformMatrix);
        sb.append(", rotationMatrix=");
        sb.append(rotationMatrix);
        sb.append(", pathMatrix=");
        sb.append(pathMatrix);
        sb.append(", imageRect=");
        sb.append(imageRect);
        sb.append(", imageSize=");
        sb.append(imageSize);
        sb.append(", renderVideoRatio=");
        g6_2.x(sb, renderVideoRatio, ", fitFocusShiftY=", fitFocusShiftY, ", kX=");
        g6_2.x(sb, kX, ", kY=", kY, ", fitModeScaleX=");
        g6_2.x(sb, fitModeScaleX, ", fitModeScaleY=", fitModeScaleY, ", cropScaleX=");
        g6_2.x(sb, cropScaleX, ", cropScaleY=", cropScaleY, ", isSelected=");
        return g6_2.l(sb, isSelected, ")");
    }
}
