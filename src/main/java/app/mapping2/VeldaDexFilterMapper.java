/*
 * Converts user VeldaDex filters to and from their cached form. transform copies the id, name,
 * filter list and keyframe scheme into a cache entity, and reverse delegates to
 * toUserVeldaDexFilter, which rebuilds a UserFilter from the same four values.
 */
package app.mapping2;

import com.pelnodor.luma.data.cache.model.CachedUserVeldaDexFilter;
import com.pelnodor.luma.domain.entity.veldadex.VeldaDex;

import util.mapping.ValueMapper;
import kotlin.jvm.internal.Intrinsics;

public final class VeldaDexFilterMapper implements ValueMapper {
    @Override // util.mapping.ValueMapper
    public final Object transform(Object obj) {
        VeldaDex.UserFilter userModel = (VeldaDex.UserFilter) obj;
        // The cast comes before the null check: null passes the cast and is then rejected by the
        // check, while a different type throws ClassCastException.
        Intrinsics.checkNotNullParameter(userModel, "model");
        return new CachedUserVeldaDexFilter(userModel.getId(), userModel.getName(), userModel.getVeldaDexList(),
                userModel.getVeldaDexKeyframesScheme());
    }

    @Override // util.mapping.ValueMapper
    public final Object reverse(Object obj) {
        return toUserVeldaDexFilter((CachedUserVeldaDexFilter) obj);
    }

    public static VeldaDex.UserFilter toUserVeldaDexFilter(CachedUserVeldaDexFilter cached) {
        Intrinsics.checkNotNullParameter(cached, "cached");
        // The second constructor argument is the constant -1, whatever the cached entity holds.
        return new VeldaDex.UserFilter(cached.getId(), -1, cached.getName(), cached.getVeldaDexFilterList(), cached.getVeldaDexKeyframesScheme());
    }
}
