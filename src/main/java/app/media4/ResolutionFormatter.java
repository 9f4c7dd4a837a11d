/*
 * Builds display strings for media resolution: width x height, swapped when the rotation is
 * exactly 90 or 270, then an aspect label from AspectRatioTable and a rotation marker in
 * parentheses. formatResolution and formatVideoResolution both rely on rotationSuffix, formatSize
 * and formatScale; the video form shows the original size followed by the asset size.
 */
package app.media4;

import kotlin.Pair;

import com.pelnodor.luma.domain.entity.MediaAsset;

import app.filters.animation.CommonUtils;

import app.async.AspectRatioTable;

abstract public class ResolutionFormatter {

    public static String formatResolution(Pair resolution, float aspect, float rotation) {
        String scale = formatScale(aspect, rotation);
        String rotationStr = rotationSuffix(rotation);
        String resolutionStr = formatSize(resolution, rotation);

        // With an empty aspect label, only the size is returned and the rotation marker is dropped
        // too; otherwise, for (1920, 1080) at rotation 90 with label L, the result is "1080x1920
        // (L (-90°))".
        if (scale.length() == 0) {
            return CommonUtils.concat(resolutionStr, scale);
        } else {
            return resolutionStr + " (" + scale + rotationStr + ")";
        }
    }

    public static String formatVideoResolution(MediaAsset.Video video, float aspect, float rotation) {
        String scale = formatScale(aspect, rotation);
        String rotationStr = rotationSuffix(rotation);

        Integer videoResolutionWidth = video.getOrigResolutionWidth();
        Integer videoResolutionHeight = video.getOrigResolutionHeight();
        // Worked example: original 3840x2160 and asset 1920x1080 at rotation 270 give "2160x3840
        // (1080x1920)" before the label part is added; at 0 or 180 neither size is swapped.
        boolean needSwap = rotation == 90f || rotation == 270f;
        String fullSizeStr = !needSwap ?
            videoResolutionWidth + "x" + videoResolutionHeight :
            videoResolutionHeight + "x" + videoResolutionWidth;

        Integer assetResolutionWidth = video.getAssetWidth();
        Integer assetResolutionHeight = video.getAssetHeight();
        boolean needSwap2 = rotation == 90f || rotation == 270f;
        String dimensionStr = !needSwap2 ?
            assetResolutionWidth + "x" + assetResolutionHeight :
            assetResolutionHeight + "x" + assetResolutionWidth;

        String resolutionStr = fullSizeStr + " (" + dimensionStr + ")";

        if (scale.length() == 0) {
            return CommonUtils.concat(resolutionStr, scale);
        } else {
            return resolutionStr + " (" + scale + rotationStr + ")";
        }
    }

    public static String rotationSuffix(float rotation) {
        String rotationStr;
        // These are exact float comparisons: 90 shows as -90° and 270 as 90°, while 180, -90 or a
        // value such as 89.9 all give an empty suffix.
        if (rotation == 90f) {
            rotationStr = " (-90°)";
        } else if (rotation == 270f) {
            rotationStr = " (90°)";
        } else {
            rotationStr = "";
        }
        return rotationStr;
    }

    public static String formatSize(Pair resolution, float rotation) {
        // Only exactly 90 or 270 swap the pair, so a Pair(1280, 720) at rotation 90 reads
        // "720x1280".
        boolean needSwap = rotation == 90f || rotation == 270f;
        return !needSwap ?
            resolution.getFirst() + "x" + resolution.getSecond() :
            resolution.getSecond() + "x" + resolution.getFirst();
    }

    public static String formatScale(float aspect, float rotation) {
        boolean needToInverseAspect = rotation == 90f || rotation == 270f;
        // The ratio is inverted to match the swapped size, for example 16/9 ≈ 1.78 becomes 0.5625;
        // an aspect of 0 gives an infinite ratio here.
        if (needToInverseAspect) {
            return AspectRatioTable.labelForRatio(1 / aspect);
        } else {
            return AspectRatioTable.labelForRatio(aspect);
        }
    }
}
