/*
 * Turns media assets into TransformationState values for one timeline time. buildTransformation
 * finds the asset's AssetMediaInfo by id, takes its first Transformation effect, and builds a
 * state from the info plus default cropping, size/position and blending. It then shifts the time
 * into the asset's source media, interpolates each VeldaDexAsset at that time, and replaces each
 * default with the first interpolated value of the matching kind. map runs this over a list and
 * drops assets that have no media info.
 */
package app.veldadex;

import app.obvidor.VeldaDexInterpolator;
import app.model.transform.TransformationState;

import collections.ListUtils;

import com.pelnodor.luma.domain.entity.Effect;
import com.pelnodor.luma.domain.entity.MediaAsset;
import com.pelnodor.luma.domain.entity.veldadex.BlendModeType;
import com.pelnodor.luma.domain.entity.veldadex.CroppingType;
import com.pelnodor.luma.domain.entity.veldadex.VeldaDex;
import com.pelnodor.luma.domain.entity.veldadex.VeldaDexAsset;
import com.pelnodor.luma.domain.entity.veldadex.GlobalTransformation;
import com.pelnodor.luma.domain.entity.veldadex.SizePositionType;

import luma.media.AssetMediaInfo;
import com.pelnodor.luma.domain.entity.MediaInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

/**
 * Maps frame fits of a media asset into a {@link TransformationState} object.
 */
public final class VeldaDexMapper {

    /**
     * The {@link TransformationState} of each asset at the given time (see buildTransformation);
     * assets without an entry in assetMediaInfoList are left out.
     */
    public final List<TransformationState> map(long time, List mediaAssets, List assetMediaInfoList) {
        // Output order follows mediaAssets. The list is shorter than the input by the number of
        // assets with no matching info, and it is empty for an empty input.
        ArrayList<TransformationState> states = new ArrayList<>();
        for (Object mediaAsset : mediaAssets) {
            TransformationState state = buildTransformation(time, (MediaAsset) mediaAsset, assetMediaInfoList);
            if (state != null) {
                states.add(state);
            }
        }
        return states;
    }

    /**
     * Creates a {@link TransformationState} object of the media asset at the given time.
     *
     * @param time the {@link TransformationState} of the media asset will be created for the frame at
     * this time
     * @param mediaAsset maps the frame fits of this object into {@link TransformationState}
     * @param assetMediaInfoList fills missing properties in the returned {@link TransformationState} from
     * this list
     */
    public static TransformationState buildTransformation(
            long time,
            MediaAsset mediaAsset,
            List assetMediaInfoList) {
        // Linear search: found ends as the first info whose assetId equals the asset id, or as
        // null when the iterator runs out, so an empty list gives null at once.
        Iterator iterator = assetMediaInfoList.iterator();
        Object found;
        do {
            if (!iterator.hasNext()) {
                found = null;
                break;
            }
            found = iterator.next();
        } while (((AssetMediaInfo) found).assetId != mediaAsset.getId());
        AssetMediaInfo mediaInfo = (AssetMediaInfo) found;
        // Without info there is no timing or media data, so map leaves this asset out.
        if (mediaInfo == null) {
            return null;
        }

        Iterable effectList = mediaAsset.getEffectList();
        // Only the first Transformation effect is used and any others are ignored; when there is
        // none, a newly constructed Transformation supplies the global transformation and the
        // assets.
        ArrayList transformations = new ArrayList<>();
        for (Object effect : effectList) {
            if (effect instanceof Effect.Transformation) {
                transformations.add(effect);
            }
        }
        Effect.Transformation transformation = (Effect.Transformation) ListUtils.firstOrNull(transformations);
        if (transformation == null) {
            transformation = new Effect.Transformation();
        }

        int assetId = mediaAsset.getId();
        boolean isSelectedInTimeline = mediaAsset.isSelected();
        int trackLevel = mediaInfo.trackLevel;
        long startTimeMs = mediaInfo.absoluteStartTimeMs;
        long endTimeMs = mediaInfo.absoluteEndTimeMs;
        MediaInfo assetMediaInfo = luma.media.MediaInfo2Domain.toDomainMediaInfo(mediaInfo.mediaInfo);
        GlobalTransformation globalTransformation = transformation.getGlobalTransformation();
        // Each call gets a fresh random id, so two calls for the same asset and time yield states
        // with different ids.
        String id = UUID.randomUUID().toString();
        // These defaults stay in the result whenever no asset of that kind interpolates to a
        // value.
        VeldaDex.Cropping defaultCropping = new VeldaDex.Cropping(
                2, CroppingType.Cropping, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, false);
        VeldaDex.SizePosition defaultSizePosition = new VeldaDex.SizePosition(
                3, SizePositionType.ResetAll, 0.0F, 0.0F, 0.0F, 100.0F, 100.0F, 100.0F);
        VeldaDex.Blending defaultBlending = new VeldaDex.Blending(4, BlendModeType.Normal, 1.0F);
        TransformationState transformationState = new TransformationState(
                id,
                assetId,
                isSelectedInTimeline,
                trackLevel,
                startTimeMs,
                endTimeMs,
                assetMediaInfo,
                globalTransformation,
                defaultCropping,
                defaultSizePosition,
                defaultBlending);

        // Time inside the asset's source media
        long timeInTimeline = time - mediaAsset.getStartPosition();
        // Example: time 5000, start position 2000 and offset 500 give 5000 - 2000 = 3000 in the
        // timeline and 500 + 3000 = 3500 in the source.
        long relativeTime = mediaAsset.getOffset() + timeInTimeline;

        ArrayList<VeldaDexAsset> croppingAssets = new ArrayList<>();
        // Assets are grouped by the type of their start effect, and every asset is assumed to be a
        // VeldaDexAsset.
        for (Object veldaDexAsset : transformation.getAssets()) {
            if (((VeldaDexAsset) veldaDexAsset).getStartEffect() instanceof VeldaDex.Cropping) {
                croppingAssets.add((VeldaDexAsset) veldaDexAsset);
            }
        }
        ArrayList<VeldaDex.Cropping> croppings = new ArrayList<>();
        for (VeldaDexAsset veldaDexAsset : croppingAssets) {
            // The interpolated fit is kept only if it is still a Cropping, so a result of another
            // kind is dropped instead of failing the cast below.
            VeldaDex fit = VeldaDexInterpolator.interpolateVeldaDex(relativeTime, veldaDexAsset);
            if (fit instanceof VeldaDex.Cropping) {
                croppings.add((VeldaDex.Cropping) fit);
            }
        }
        // With several cropping assets, the first in asset order wins; the value is null when none
        // produced a fit.
        VeldaDex.Cropping cropping = (VeldaDex.Cropping) ListUtils.firstOrNull(croppings);

        ArrayList<VeldaDexAsset> sizePositionAssets = new ArrayList<>();
        for (Object veldaDexAsset : transformation.getAssets()) {
            if (((VeldaDexAsset) veldaDexAsset).getStartEffect() instanceof VeldaDex.SizePosition) {
                sizePositionAssets.add((VeldaDexAsset) veldaDexAsset);
            }
        }
        ArrayList<VeldaDex.SizePosition> sizePositions = new ArrayList<>();
        for (VeldaDexAsset veldaDexAsset : sizePositionAssets) {
            // The filtering matches the cropping step: only SizePosition fits are kept.
            VeldaDex fit = VeldaDexInterpolator.interpolateVeldaDex(relativeTime, veldaDexAsset);
            if (fit instanceof VeldaDex.SizePosition) {
                sizePositions.add((VeldaDex.SizePosition) fit);
            }
        }
        // This is the first size/position fit in asset order, or null when there is none.
        VeldaDex.SizePosition sizePosition = (VeldaDex.SizePosition) ListUtils.firstOrNull(sizePositions);

        ArrayList<VeldaDexAsset> blendingAssets = new ArrayList<>();
        for (Object veldaDexAsset : transformation.getAssets()) {
            if (((VeldaDexAsset) veldaDexAsset).getStartEffect() instanceof VeldaDex.Blending) {
                blendingAssets.add((VeldaDexAsset) veldaDexAsset);
            }
        }
        ArrayList<VeldaDex.Blending> blendings = new ArrayList<>();
        for (VeldaDexAsset veldaDexAsset : blendingAssets) {
            // Only Blending fits survive, so the cast below cannot fail.
            VeldaDex fit = VeldaDexInterpolator.interpolateVeldaDex(relativeTime, veldaDexAsset);
            if (fit instanceof VeldaDex.Blending) {
                blendings.add((VeldaDex.Blending) fit);
            }
        }
        VeldaDex.Blending blending = (VeldaDex.Blending) ListUtils.firstOrNull(blendings);

        // Each copy starts from the previous result, so the cropping, size/position and blending
        // replacements build up in that order; the trailing int arguments are passed to copy as
        // given. Example: with only a blending fit, transformationState passes through the first
        // two steps unchanged and is copied with that blending last.
        TransformationState result = cropping != null
                ? TransformationState.copy(transformationState, false, null, null, cropping, null, null, 1791)
                : transformationState;
        if (sizePosition != null) {
            result = TransformationState.copy(result, false, null, null, null, sizePosition, null, 1535);
        }
        return blending != null
                ? TransformationState.copy(result, false, null, null, null, null, blending, 1023)
                : result;
    }
}
