/*
 * Immutable description of one storyboard request. It is either a video source, with extractor
 * type, URI, rotation, aspect ratio, key-frame interval and time range, or, when isVideo is false,
 * a still image. StoryboardController.startTask reads it to choose and size the task. equals,
 * hashCode and toString give it value semantics over all nine fields.
 */
package app.player.handler;

import android.graphics.Bitmap;

import com.google.android.gms.internal.measurement.g6_2;
import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.extractor.entity.ExtractorType;

import hashing.FloatHashUtil;

import strings.StringHashing;

public final class StoryboardRequestData {

    public final boolean isVideo;

    public final ExtractorType videoExtractorType;

    public final String uriString;

    /**
     * Degrees. A value of 90, 270, -90 or -270 makes startTask use the inverse of the ratio, and
     * negative values have 360 added before reaching the video task.
     */
    public final float videoMetadataRotation;

    /**
     * Width over height; startTask uses it as the cell scale factor or as its reciprocal.
     */
    public final float videoMetadataRatio;

    public final float keyFrameInterval;

    public final long startPositionMs;

    public final long endPositionMs;

    /**
     * Read only when isVideo is false; a null image there makes startTask report an error instead
     * of starting a task.
     */
    public final Bitmap image;

    public StoryboardRequestData(
        boolean isVideo,
        ExtractorType videoExtractorType,
        String uriString,
        float videoMetadataRotation,
        float videoMetadataRatio,
        float keyFrameInterval,
        long startPositionMs,
        long endPositionMs,
        Bitmap image
    ) {
        this.isVideo = isVideo;
        this.videoExtractorType = videoExtractorType;
        this.uriString = uriString;
        this.videoMetadataRotation = videoMetadataRotation;
        this.videoMetadataRatio = videoMetadataRatio;
        this.keyFrameInterval = keyFrameInterval;
        this.startPositionMs = startPositionMs;
        this.endPositionMs = endPositionMs;
        this.image = image;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof StoryboardRequestData)) {
                return false;
            }
            StoryboardRequestData it = (StoryboardRequestData) other;
            if (isVideo != it.isVideo) {
                return false;
            }
            if (this.videoExtractorType != it.videoExtractorType) {
                return false;
            }
            if (!Intrinsics.areEqual(
                this.uriString,
                it.uriString
            )) {
                return false;
            }
            // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike the
            // == operator.
            if (Float.compare(
                this.videoMetadataRotation,
                it.videoMetadataRotation
            ) != 0) {
                return false;
            }
            if (Float.compare(
                this.videoMetadataRatio,
                it.videoMetadataRatio
            ) != 0) {
                return false;
            }
            if (Float.compare(
                this.keyFrameInterval,
                it.keyFrameInterval
            ) != 0) {
                return false;
            }
            if (startPositionMs != it.startPositionMs) {
                return false;
            }
            if (endPositionMs != it.endPositionMs) {
                return false;
            }
            // Compared through Intrinsics.areEqual, not by pixels; Bitmap keeps Object equality, so two
            // separately created bitmaps do not match.
            if (!Intrinsics.areEqual(
                this.image,
                it.image
            )) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the same order as equals with multiplier 31, starting from isVideo
        // as 1 or 0; a null image adds 0.
        int result = isVideo ? 1 : 0;
        result = (videoExtractorType.hashCode() + result * 31) * 31;
        result = StringHashing.combine(uriString, result, 31);
        result = FloatHashUtil.combine(videoMetadataRotation, result, 31);
        result = FloatHashUtil.combine(videoMetadataRatio, result, 31);
        result = FloatHashUtil.combine(keyFrameInterval, result, 31);
        result = g6_2.b(startPositionMs, result, 31);
        result = g6_2.b(endPositionMs, result, 31);
        return result + (image == null ? 0 : image.hashCode());
    }

    @Override
    public final String toString() {
        // The position fields appear under the labels startInternalPlayerPositionMs and
        // endInternalPlayerPositionMs, not under their field names.
        return "StoryboardRequestData(isVideo=" + isVideo + ", videoExtractorType=" + videoExtractorType
            + ", uriString=" + uriString + ", videoMetadataRotation=" + videoMetadataRotation
            + ", videoMetadataRatio=" + videoMetadataRatio + ", keyFrameInterval=" + keyFrameInterval
            + ", startInternalPlayerPositionMs=" + startPositionMs + ", endInternalPlayerPositionMs="
            + endPositionMs + ", image=" + image + ")";
    }
}
