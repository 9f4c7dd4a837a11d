/*
 * Converts transition info between its domain form and its cached form. reverse rebuilds a
 * TransitionInfo from the cached id, transition id, name and notes; transform copies those four
 * back and adds a transition type.
 */
package app.mapping2;

import com.pelnodor.luma.data.cache.model.CachedTransitionInfo;
import com.pelnodor.luma.domain.entity.CachedTransitionType;
import com.pelnodor.luma.domain.entity.gallery.transition.TransitionInfo;
import kotlin.jvm.internal.Intrinsics;
import util.mapping.ValueMapper;

public final class TransitionInfoCacheMapper implements ValueMapper {
    @Override
    public final Object reverse(Object obj) {
        CachedTransitionInfo cachedTransitionInfo = (CachedTransitionInfo) obj;
        Intrinsics.checkNotNullParameter(cachedTransitionInfo, "cached");
        // Any transition type held by the cached record is not passed to TransitionInfo, so a
        // cache round trip keeps only these four fields.
        return new TransitionInfo(cachedTransitionInfo.getId(), cachedTransitionInfo.getTransitionId(), cachedTransitionInfo.getName(), cachedTransitionInfo.getNotes());
    }

    @Override
    public final Object transform(Object obj) {
        TransitionInfo transitionInfo = (TransitionInfo) obj;
        Intrinsics.checkNotNullParameter(transitionInfo, "model");
        // The fifth constructor parameter keeps its default (Media), so the type is not carried
        // into the cache.
        return new CachedTransitionInfo(transitionInfo.getId(), transitionInfo.getTransitionId(), transitionInfo.getName(), transitionInfo.getNotes(), CachedTransitionType.Media);
    }
}
