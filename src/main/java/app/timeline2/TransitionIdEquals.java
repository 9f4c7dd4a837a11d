/*
 * A Kotlin Function1 predicate that matches an asset whose id equals the captured transition's id.
 * Only ids are compared, so any asset carrying that id matches.
 */
package app.timeline2;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.MediaAsset;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class TransitionIdEquals extends Lambda implements Function1 {
    public final MediaAsset.Transition $transitionAsset;

    public TransitionIdEquals(MediaAsset.Transition transitionAsset) {
        super(1);
        this.$transitionAsset = transitionAsset;
    }

    @Override
    public final Object invoke(Object obj) {
        MediaAsset assetInList = (MediaAsset) obj;
        // A null element fails here with Kotlin's null-parameter exception.
        Intrinsics.checkNotNullParameter(assetInList, "assetInList");
        return assetInList.getId() == this.$transitionAsset.getId();
    }
}
