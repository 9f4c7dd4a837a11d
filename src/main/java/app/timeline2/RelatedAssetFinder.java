/*
 * Given an asset and a lookup of assets by id, gathers the assets it links to. For a clip, those
 * are the transitions at its start and end. For a transition, they are its clip A and clip B. Each
 * asset found is followed in the result by the list ProjectKt.foundRelatedAsset returns for it,
 * when that list is non-null. The Int-keyed overload copies the map to Long keys and delegates to
 * the LinkedHashMap overload.
 */
package app.timeline2;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.ClipAttrs;
import com.pelnodor.luma.domain.entity.MediaAsset;
import com.pelnodor.luma.domain.entity.ProjectKt;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Collects the assets linked to a clip's transitions or to a transition's clips.
 */
public abstract class RelatedAssetFinder {

    /**
     * The Kotlin callers' form: clips keyed by their Int ids. The lookup is rebuilt keyed by long
     * ids, as the search reads it.
     */
    @SuppressWarnings("unchecked")
    public static List<MediaAsset> findRelatedAssets(java.util.Map<Integer, ? extends MediaAsset> clipsById, MediaAsset asset) {
        // A LinkedHashMap keeps the entries in clipsById's iteration order.
        LinkedHashMap<Long, MediaAsset> lookup = new LinkedHashMap<>();
        for (java.util.Map.Entry<Integer, ? extends MediaAsset> entry : clipsById.entrySet()) {
            // Widening is required: the search calls lookup.get with a long, which boxes to Long,
            // and an Integer key equal in value would never match.
            lookup.put(entry.getKey().longValue(), entry.getValue());
        }
        return findRelatedAssets(lookup, asset);
    }

    /**
     * Returns null, not an empty list, when the asset has neither link. When links exist but none
     * is in lookup, it returns an empty list.
     */
    public static ArrayList findRelatedAssets(LinkedHashMap lookup, MediaAsset asset) {
        MediaAsset relatedAsset;
        // Despite the name, this is true for every asset that is not a transition, so the first
        // branch handles clips and the else branch handles transitions.
        boolean assetHasCenterTransition = !asset.isTransition();
        List<MediaAsset> foundAssets = null;
        if (assetHasCenterTransition) {
            if (asset.getStartTransition() == null && asset.getEndTransition() == null) {
                return null;
            }
            ArrayList relatedAssets = new ArrayList();
            if (asset.getStartTransition() != null) {
                MediaAsset.Transition transition = asset.getStartTransition();
                Intrinsics.checkNotNull(transition);
                long l = transition.getId();
                // A linked id missing from lookup is skipped without error.
                relatedAsset = (MediaAsset) lookup.get(l);
                if (relatedAsset != null) {
                    relatedAssets.add(relatedAsset);
                    foundAssets = ProjectKt.foundRelatedAsset(lookup, relatedAsset, asset);
                    if (foundAssets != null) {
                        relatedAssets.addAll(foundAssets);
                    }
                }
            }
            // Start and end are handled independently, so if both name the same id, that asset
            // appears twice in the result.
            if (asset.getEndTransition() != null) {
                MediaAsset.Transition transition = asset.getEndTransition();
                Intrinsics.checkNotNull(transition);
                long l = transition.getId();
                relatedAsset = (MediaAsset) lookup.get(l);
                if (relatedAsset != null) {
                    relatedAssets.add(relatedAsset);
                    foundAssets = ProjectKt.foundRelatedAsset(lookup, relatedAsset, asset);
                    if (foundAssets != null) {
                        relatedAssets.addAll(foundAssets);
                    }
                }
            }
            return relatedAssets;
        } else {
            // The cast depends on every asset whose isTransition() is true being a
            // MediaAsset.Transition; any other type throws ClassCastException here.
            MediaAsset.Transition transition = (MediaAsset.Transition) asset;
            if (transition.getClipAAttrs() == null && ((MediaAsset.Transition) asset).getClipBAttrs() == null) {
                return null;
            }
            ArrayList relatedAssets = new ArrayList();
            if (transition.getClipAAttrs() != null) {
                ClipAttrs transitionClipA = transition.getClipAAttrs();
                Intrinsics.checkNotNull(transitionClipA);
                // Clips are found through the clip id recorded in the transition's ClipAttrs, not
                // through the transition's own id.
                long l = transitionClipA.getClipId();
                relatedAsset = (MediaAsset) lookup.get(l);
                if (relatedAsset != null) {
                    relatedAssets.add(relatedAsset);
                    foundAssets = ProjectKt.foundRelatedAsset(lookup, relatedAsset, asset);
                    if (foundAssets != null) {
                        relatedAssets.addAll(foundAssets);
                    }
                }
            }
            if (transition.getClipBAttrs() != null) {
                ClipAttrs transitionClipB = transition.getClipBAttrs();
                Intrinsics.checkNotNull(transitionClipB);
                long l = transitionClipB.getClipId();
                relatedAsset = (MediaAsset) lookup.get(l);
                if (relatedAsset != null) {
                    relatedAssets.add(relatedAsset);
                    foundAssets = ProjectKt.foundRelatedAsset(lookup, relatedAsset, asset);
                    if (foundAssets != null) {
                        relatedAssets.addAll(foundAssets);
                    }
                }
            }

            // Order of the result: clip A, then its extras, then clip B, then its extras.
            return relatedAssets;
        }
    }
}
