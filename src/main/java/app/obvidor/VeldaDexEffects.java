package app.obvidor;

import kotlin.collections.CollectionsKt;
import app.model.transform.VeldaDexSettingsModel;
import app.timeline.effect.EffectTimeline;
import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.Effect;
import com.pelnodor.luma.domain.entity.MediaAsset;
import com.pelnodor.luma.domain.entity.base.BaseEffectAsset;
import com.pelnodor.luma.domain.entity.veldadex.VeldaDex;
import com.pelnodor.luma.domain.entity.veldadex.VeldaDexAsset;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.math.MathKt;

/**
 * Builds the frame-fit asset lists stored on a media asset's Transformation effect.
 */
public final class VeldaDexEffects extends EffectTimeline {
    /**
     * Returns the veldaDex of the first expanded settings model, skipping FitMode entries, or null
     * when none matches.
     */
    public static VeldaDex findActiveVeldaDex(List<app.model.transform.VeldaDexSettingsModel> settingsModels) {
        ArrayList transformFilteredList = new ArrayList();
        for (Object obj : settingsModels) {
            if (!(((VeldaDexSettingsModel) obj).veldaDex instanceof VeldaDex.FitMode)) {
                transformFilteredList.add(obj);
            }
        }
        Object obj2 = null;
        Iterator it = transformFilteredList.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object obj3 = it.next();
            if (((VeldaDexSettingsModel) obj3).isExpanded) {
                obj2 = obj3;
                break;
            }
        }
        VeldaDexSettingsModel activeSettings = (VeldaDexSettingsModel) obj2;
        if (activeSettings != null) {
            return activeSettings.veldaDex;
        }
        return null;
    }

    /**
     * Has a side effect: if the asset has no Transformation effect, one is created and appended to
     * its effect list, so later calls find that same effect.
     */
    public static List<VeldaDexAsset> getTransformationAssets(MediaAsset mediaAsset) {
        Effect.Transformation existingTransformation;
        Intrinsics.checkNotNullParameter(mediaAsset, "mediaAsset");
        Iterable effectList = mediaAsset.getEffectList();
        ArrayList transformationEffects = new ArrayList();
        for (Object obj : effectList) {
            if (obj instanceof Effect.Transformation) {
                transformationEffects.add(obj);
            }
        }
        // Only the first Transformation counts if the list holds several.
        Effect.Transformation existingTransformation2 = (Effect.Transformation) CollectionsKt.firstOrNull(transformationEffects);
        if (existingTransformation2 == null) {
            existingTransformation = new Effect.Transformation();
            List newEffects = CollectionsKt.toMutableList(mediaAsset.getEffectList());
            newEffects.add(existingTransformation);
            mediaAsset.setEffectList(newEffects);
        } else {
            existingTransformation = existingTransformation2;
        }
        List<VeldaDexAsset> assets = existingTransformation.getAssets();
        return assets;
    }

    /**
     * When existingAssets holds entries of the given class, they come first, followed by the
     * current assets of other classes. Otherwise the current assets are returned unchanged.
     */
    public static List<VeldaDexAsset> getMatchingVeldaDexAssets(Class<? extends VeldaDex> cls, ArrayList<VeldaDexAsset> existingAssets, MediaAsset mediaAsset) {
        Intrinsics.checkNotNullParameter(cls, "veldaDexClass");
        List<VeldaDexAsset> assetsToSelectFrom = getTransformationAssets(mediaAsset);
        ArrayList matchingItems = new ArrayList();
        for (Object obj : existingAssets) {
            if (Intrinsics.areEqual(((VeldaDexAsset) obj).getStartEffect().getClass(), cls)) {
                matchingItems.add(obj);
            }
        }
        List<VeldaDexAsset> lastAssetsToSelectFrom = assetsToSelectFrom;
        // With no matches, stored assets of the given class are kept as they are and not dropped.
        if (!matchingItems.isEmpty()) {
            ArrayList nonMatchingItems = new ArrayList();
            for (Object obj2 : assetsToSelectFrom) {
                if (!Intrinsics.areEqual(((VeldaDexAsset) obj2).getStartEffect().getClass(), cls)) {
                    nonMatchingItems.add(obj2);
                }
            }
            lastAssetsToSelectFrom = CollectionsKt.plus(matchingItems, nonMatchingItems);
        }
        return lastAssetsToSelectFrom;
    }

    /**
     * Replaces every asset whose start effect has the same class as veldaDex with one asset
     * spanning the whole clip. Example: duration 10000 at speed factor 0.5 gives an end of 5000.
     */
    public final ArrayList<VeldaDexAsset> applyVeldaDex(MediaAsset mediaAsset, VeldaDex veldaDex) {
        Intrinsics.checkNotNullParameter(veldaDex, "veldaDex");
        Iterable transformationEffects = getTransformationAssets(mediaAsset);
        ArrayList filteredMatchingItems = new ArrayList();
        for (Object obj : transformationEffects) {
            if (!Intrinsics.areEqual(((VeldaDexAsset) obj).getStartEffect().getClass(), veldaDex.getClass())) {
                filteredMatchingItems.add(obj);
            }
        }
        ArrayList newAssets = (ArrayList) CollectionsKt.toMutableList(filteredMatchingItems);
        long duration = MathKt.roundToLong(mediaAsset.getDuration() * mediaAsset.getSpeedFactor());
        VeldaDexAsset veldaDexAsset = new VeldaDexAsset(false, false, 0L, 0L, 0L, duration, veldaDex, veldaDex, 2, null);
        newAssets.add(veldaDexAsset.getRecalculatedEffectAsset(getFrameRate(), mediaAsset.getSpeedFactor()));
        return newAssets;
    }

    /**
     * Splits the clip at the trim points: oldVeldaDex before the offset, a transition from old to
     * new up to one frame before the trim position, then newVeldaDex to the end.
     */
    public final ArrayList<VeldaDexAsset> applyVeldaDexWithTrim(VeldaDex oldVeldaDex, VeldaDex newVeldaDex, MediaAsset mediaAsset) {
        Intrinsics.checkNotNullParameter(mediaAsset, "mediaAsset");
        Iterable transformationEffects = getTransformationAssets(mediaAsset);
        long assetOffsetStart = mediaAsset.getOffset();
        long assetOffsetEnd = mediaAsset.getTrimPosition();
        ArrayList filteredMatchingItems = new ArrayList();
        for (Object obj : transformationEffects) {
            if (!Intrinsics.areEqual(((VeldaDexAsset) obj).getStartEffect().getClass(), oldVeldaDex.getClass())) {
                filteredMatchingItems.add(obj);
            }
        }
        ArrayList newAssets = (ArrayList) CollectionsKt.toMutableList(filteredMatchingItems);
        // The leading segment is added only when there is a positive start offset.
        if (assetOffsetStart > 0) {
            VeldaDexAsset veldaDexBefore = new VeldaDexAsset(false, false, 0L, 0L, 0L, assetOffsetStart, oldVeldaDex, oldVeldaDex, 2, null);
            newAssets.add(veldaDexBefore.getRecalculatedEffectAsset(getFrameRate(), mediaAsset.getSpeedFactor()));
        }
        // Ending one frame early leaves the last frame for the segment that follows, which starts
        // at the same point.
        VeldaDexAsset veldaDexMiddle = new VeldaDexAsset(true, false, 0L, 0L, assetOffsetStart, assetOffsetEnd - getFrameDurationMs(), oldVeldaDex, newVeldaDex, 2, null);
        newAssets.add(veldaDexMiddle.getRecalculatedEffectAsset(getFrameRate(), mediaAsset.getSpeedFactor()));
        VeldaDexAsset veldaDexAfter = new VeldaDexAsset(true, false, 0L, 0L, assetOffsetEnd - getFrameDurationMs(), MathKt.roundToLong(mediaAsset.getDuration() * mediaAsset.getSpeedFactor()), newVeldaDex, newVeldaDex, 2, null);
        newAssets.add(veldaDexAfter.getRecalculatedEffectAsset(getFrameRate(), mediaAsset.getSpeedFactor()));
        return newAssets;
    }

    /**
     * The clip's frame-fit assets with veldaDex applied at the player position: a kind that already
     * has effect points is split there (a new effect point), any other kind is replaced by veldaDex
     * over the whole clip (see applyVeldaDex), as the video filter screen does for its filters.
     */
    public final ArrayList<VeldaDexAsset> updateVeldaDexAssets(long currentPlayerPositionMs, List<VeldaDexSettingsModel> settingsModels, MediaAsset mediaAsset, VeldaDex veldaDex) {
        // Player time to clip time: the time since the clip starts plus its offset.
        long clipTime = mediaAsset.getOffset() + (currentPlayerPositionMs - mediaAsset.getStartPosition());
        List<VeldaDexAsset> assets = getTransformationAssets(mediaAsset);
        boolean hasEffectPoint = false;
        for (VeldaDexAsset asset : assets) {
            if (asset.isEffectPoint() && asset.getStartEffect().getClass() == veldaDex.getClass()) {
                hasEffectPoint = true;
                break;
            }
        }
        if (!hasEffectPoint) {
            return applyVeldaDex(mediaAsset, veldaDex);
        }
        ArrayList<VeldaDexAsset> split = new ArrayList<>();
        for (BaseEffectAsset<VeldaDex> asset : splitEffectAtTime(veldaDex, clipTime, mediaAsset, assets)) {
            split.add(VeldaDexAsset.Companion.cast(asset));
        }
        return split;
    }

    /**
     * The clip's assets without those of veldaDex's kind (the Reset All tile: that kind goes back to its
     * default, which the applied frame fit of the kind or the tapped tile names).
     */
    public final ArrayList<VeldaDexAsset> resetVeldaDexAssets(MediaAsset mediaAsset, VeldaDex veldaDex) {
        ArrayList<VeldaDexAsset> kept = new ArrayList<>();
        for (Object asset : getTransformationAssets(mediaAsset)) {
            if (((VeldaDexAsset) asset).getStartEffect().getClass() != veldaDex.getClass()) kept.add((VeldaDexAsset) asset);
        }
        return kept;
    }

    /** The frame rate the assets are snapped to (set by setFrameRate), as the recalculations take it. */
    public final float getTimeline() {
        return getFrameRate();
    }

    /** Adds an effect point of effectType at atCutTime (clip time) to the timeline. */
    public final <T> ArrayList<BaseEffectAsset<T>> addEffectPoint(T effectType, long atCutTime, MediaAsset video, List<? extends BaseEffectAsset<T>> timeline) {
        return splitEffectAtTime(effectType, atCutTime, video, timeline);
    }

    /** Removes the effect point of effectType within one frame of atCutTime from the timeline. */
    public final <T extends java.io.Serializable> ArrayList<BaseEffectAsset<T>> removeEffectPoint(T effectType, long atCutTime, MediaAsset video, List<? extends BaseEffectAsset<T>> timeline) {
        return replaceEffectAt(effectType, atCutTime, video, timeline);
    }

    /**
     * Compares the lists as multisets only loosely: sizes must match and each item of list1 must
     * equal some item of list2. Duplicates are not counted, so [a, a] equals [a, b].
     */
    public final boolean areAssetListsEqual(List<VeldaDexAsset> list1, List<VeldaDexAsset> list2) {
        Intrinsics.checkNotNullParameter(list1, "list1");
        Intrinsics.checkNotNullParameter(list2, "list2");
        if (list1.size() != list2.size()) {
            return false;
        }
        for (VeldaDexAsset assetFirst : list1) {
            Iterator it = list2.iterator();
            Object obj = null;
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Object next = it.next();
                if (Intrinsics.areEqual(assetFirst, (VeldaDexAsset) next)) {
                    obj = next;
                    break;
                }
            }
            if (((VeldaDexAsset) obj) == null) {
                return false;
            }
        }
        return true;
    }
}
