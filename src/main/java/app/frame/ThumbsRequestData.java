/*
 * Final-field description of one thumbnail request that ThumbnailGrabber.launchWorker reads.
 * isVideo picks the video path built from uriString, extractorType and the video metadata,
 * otherwise the foreground bitmap path is used. equals, hashCode and toString cover all thirteen
 * fields.
 */
package app.frame;

import android.graphics.Bitmap;

import com.google.android.gms.internal.measurement.g6_2;
import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.extractor.entity.ExtractorType;

import app.filters.animation.CommonUtils;
import hashing.FloatHashUtil;
import player.effect.PlayerCropping;
import player.effect.PlayerOpacity;
import render.transform.GlobalTransformation2;

public final class ThumbsRequestData {

    public final boolean isVideo;

    public final ExtractorType extractorType;

    public final String uriString;

    /**
     * launchWorker multiplies this by 1000 before passing it to the video grabber.
     */
    public final long positionMs;

    /**
     * Needed for the bitmap path; with isVideo false and this null, no work is submitted.
     */
    public final Bitmap image;

    /**
     * Passed only to the bitmap renderer.
     */
    public final Bitmap backgroundImage;

    public final float videoRotation;

    /**
     * Bitrate and size go only to the video path; the bitmap path sizes from image instead.
     */
    public final int videoBitrate;

    public final int videoWidth;

    public final int videoHeight;

    /**
     * Like cropping and veldaDexOpacity, passed to both worker kinds.
     */
    public final GlobalTransformation2 globalTransformation;

    public final PlayerCropping cropping;

    public final PlayerOpacity veldaDexOpacity;

    public ThumbsRequestData(
            final boolean isVideo,
            final ExtractorType videoExtractorType,
            final String uriString,
            final long positionMs,
            final Bitmap image,
            final Bitmap backgroundImage,
            final float videoMetadataRotation,
            final int videoBitrate,
            final int videoWidth,
            final int videoHeight,
            final GlobalTransformation2 playerGlobalTransformation,
            final PlayerCropping cropping,
            final PlayerOpacity veldaDexOpacity
    ) {
        // Only the extractor type is checked. hashCode still needs globalTransformation, cropping
        // and veldaDexOpacity to be non-null, while the string and both bitmaps may be null.
        Intrinsics.checkNotNullParameter(videoExtractorType, "videoExtractorType");
        this.isVideo = isVideo;
        this.extractorType = videoExtractorType;
        this.uriString = uriString;
        this.positionMs = positionMs;
        this.image = image;
        this.backgroundImage = backgroundImage;
        this.videoRotation = videoMetadataRotation;
        this.videoBitrate = videoBitrate;
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        this.globalTransformation = playerGlobalTransformation;
        this.cropping = cropping;
        this.veldaDexOpacity = veldaDexOpacity;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ThumbsRequestData)) {
            return false;
        }
        ThumbsRequestData that = (ThumbsRequestData) obj;
        // Intrinsics.areEqual treats two nulls as equal, extractorType is compared by reference,
        // and Float.compare makes NaN equal NaN but 0.0f unequal to -0.0f.
        return this.isVideo == that.isVideo
                && this.extractorType == that.extractorType
                && Intrinsics.areEqual(this.uriString, that.uriString)
                && this.positionMs == that.positionMs
                && Intrinsics.areEqual(this.image, that.image)
                && Intrinsics.areEqual(this.backgroundImage, that.backgroundImage)
                && Float.compare(this.videoRotation, that.videoRotation) == 0
                && this.videoBitrate == that.videoBitrate
                && this.videoWidth == that.videoWidth
                && this.videoHeight == that.videoHeight
                && Intrinsics.areEqual(this.globalTransformation, that.globalTransformation)
                && Intrinsics.areEqual(this.cropping, that.cropping)
                && Intrinsics.areEqual(this.veldaDexOpacity, that.veldaDexOpacity);
    }

    @Override
    public int hashCode() {
        // Folds fields in equals order with multiplier 31: isVideo true starts at 31, and an
        // extractorType hash of 5 then gives (5 + 31) * 31 = 1116.
        int result = (isVideo ? 1 : 0) * 31;
        result = (extractorType.hashCode() + result) * 31;
        // Each helper call takes the field, the running result and 31, and its return becomes the
        // next result.
        result = CommonUtils.hashString(uriString, result, 31);
        result = g6_2.b(positionMs, result, 31);
        // A null bitmap contributes 0 before the multiply.
        result = (result + (image == null ? 0 : image.hashCode())) * 31;
        result = (result + (backgroundImage != null ? backgroundImage.hashCode() : 0)) * 31;
        result = FloatHashUtil.hashFloat(videoRotation, result, 31);
        result = g6_2.a(videoBitrate, result, 31);
        result = g6_2.a(videoWidth, result, 31);
        result = g6_2.a(videoHeight, result, 31);
        result = (globalTransformation.hashCode() + result) * 31;
        result = (cropping.hashCode() + result) * 31;
        // The last field is added without a final multiply.
        return veldaDexOpacity.hashCode() + result;
    }

    @Override
    public String toString() {
        // Labels use the constructor parameter names, so extractorType prints as
        // videoExtractorType and videoRotation as videoMetadataRotation.
        return "ThumbsRequestData(" +
                "isVideo=" + isVideo +
                ", videoExtractorType=" + extractorType +
                ", uriString=" + uriString +
                ", positionMs=" + positionMs +
                ", image=" + image +
                ", backgroundImage=" + backgroundImage +
                ", videoMetadataRotation=" + videoRotation +
                ", videoBitrate=" + videoBitrate +
                ", videoWidth=" + videoWidth +
                ", videoHeight=" + videoHeight +
                ", playerGlobalTransformation=" + globalTransformation +
                ", cropping=" + cropping +
                ", veldaDexOpacity=" + veldaDexOpacity +
                ')';
    }
}
