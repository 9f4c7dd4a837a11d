/*
 * Predicate that tests other media assets against one captured asset, using their original start
 * and end positions. A non-transition asset with a different id passes when its range lies inside
 * the captured range, bounds included, unless transitions link the two assets. A transition with a
 * different id passes only when it lies strictly inside and is neither the captured asset's start
 * nor end transition.
 */
package ui.storyline.touch;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.MediaAsset;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class AssetOverlapPredicate extends Lambda implements Function1 {
    public final MediaAsset asset;

    public AssetOverlapPredicate(MediaAsset asset) {
        super(1);
        this.asset = asset;
    }

    // Checks whether the given asset lies within the range of the captured asset.
    @Override
    public final Object invoke(Object o) {
        MediaAsset it = (MediaAsset) o;
        Intrinsics.checkNotNullParameter(it, "it");
        boolean isTransition = it instanceof MediaAsset.Transition;
        boolean result = true;
        MediaAsset mediaAsset2 = this.asset;
        // Non-transition case. A contained asset is still rejected when its start transition has
        // the captured asset's id or the captured asset's end transition has its id; control then
        // reaches the final else and returns false. For example, with a captured range of 0..100,
        // a clip at 0..100 with another id passes.
        if (!isTransition && it.getId() != mediaAsset2.getId() && it.getOrigStartPosition() >= mediaAsset2.getOrigStartPosition()
                && it.getOrigEndPosition() <= mediaAsset2.getOrigEndPosition()) {
            MediaAsset.Transition startTransition = it.getStartTransition();
            if (!(startTransition != null && startTransition.getId() == mediaAsset2.getId())) {
                MediaAsset.Transition endTransition = mediaAsset2.getEndTransition();
                if (!(endTransition != null && endTransition.getId() == it.getId())) {
                    return result;
                }
            }
        }
        // Transition case, with strict bounds, so with a captured range of 0..100 a transition at
        // 0..50 fails. An asset that is not a transition, or that failed the first check, always
        // ends in the else and yields false.
        if (isTransition && it.getId() != mediaAsset2.getId() && it.getOrigStartPosition() > mediaAsset2.getOrigStartPosition()
                && it.getOrigEndPosition() < mediaAsset2.getOrigEndPosition()) {
            MediaAsset.Transition startTransition3 = mediaAsset2.getStartTransition();
            if (!(startTransition3 != null && startTransition3.getId() == it.getId())) {
                MediaAsset.Transition endTransition2 = mediaAsset2.getEndTransition();
                if (endTransition2 != null && endTransition2.getId() == it.getId()) {
                    result = false;
                }
            } else {
                result = false;
            }
        } else {
            result = false;
        }
        return result;
    }
}
