/*
 * A Function1 predicate, true for an asset whose id matches the captured transition's id, whatever
 * else differs.
 */
package app.timeline2;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.MediaAsset;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class TransitionIdMatch extends Lambda implements Function1 {
    public final MediaAsset.Transition $transition;

    public TransitionIdMatch(MediaAsset.Transition transition) {
        super(1);
        this.$transition = transition;
    }

    @Override
    public final Object invoke(Object obj) {
        MediaAsset assetInList = (MediaAsset) obj;
        // A null list element throws Kotlin's null-parameter exception here.
        Intrinsics.checkNotNullParameter(assetInList, "assetInList");
        return assetInList.getId() == this.$transition.getId();
    }

}
