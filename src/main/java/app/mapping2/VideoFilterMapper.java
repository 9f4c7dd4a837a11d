/*
 * Converts user video filters to and from their cached form. transform copies the id, key name,
 * filter list and keyframe scheme into a cache entity, and reverse delegates to toUserVideoFilter,
 * which rebuilds a UserFilter.
 */
package app.mapping2;

import com.pelnodor.luma.data.cache.model.CachedUserVideoFilter;
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter;
import com.pelnodor.luma.domain.entity.filters.video.WeightType;

import util.mapping.ValueMapper;
import kotlin.jvm.internal.Intrinsics;

public final class VideoFilterMapper implements ValueMapper {
    @Override // util.mapping.ValueMapper
    public final Object transform(Object obj) {
        VideoFilter.UserFilter model = (VideoFilter.UserFilter) obj;
        Intrinsics.checkNotNullParameter(model, "model");
        // The entity's name is filled from getUserFilterKeyName, and toUserVideoFilter reads it
        // back through getName.
        return new CachedUserVideoFilter(model.getId(), model.getUserFilterKeyName(), model.getVideoFilterList(), model.getVideoKeyframesScheme());
    }

    @Override // util.mapping.ValueMapper
    public final Object reverse(Object obj) {
        return toUserVideoFilter((CachedUserVideoFilter) obj);
    }

    public static VideoFilter.UserFilter toUserVideoFilter(CachedUserVideoFilter cached) {
        Intrinsics.checkNotNullParameter(cached, "cached");
        // The last four constructor values are fixed at -1, false, false and WeightType.Zero, so a
        // transform-then-reverse round trip resets them whatever the original model held.
        return new VideoFilter.UserFilter(cached.getId(), cached.getName(), cached.getVideoFilterList(), cached.getVideoKeyframesScheme(), -1, false, false, WeightType.Zero);
    }
}
