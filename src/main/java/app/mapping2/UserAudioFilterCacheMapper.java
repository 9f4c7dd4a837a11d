/*
 * Converts AudioFilter.UserFilter values to and from CachedUserAudioFilter. transform keeps the
 * id, name, filter list and keyframes scheme; reverse goes through fromCached, which rebuilds a
 * UserFilter from those four plus fixed values for the rest.
 */
package app.mapping2;

import com.pelnodor.luma.data.cache.model.CachedUserAudioFilter;
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter;
import kotlin.jvm.internal.Intrinsics;
import util.mapping.ValueMapper;

public final class UserAudioFilterCacheMapper implements ValueMapper {
    public static AudioFilter.UserFilter fromCached(CachedUserAudioFilter cachedUserAudioFilter) {
        Intrinsics.checkNotNullParameter(cachedUserAudioFilter, "cached");
        // The -1, true, false and false are the same for every filter read from the cache,
        // whatever the filter held before it was cached.
        return new AudioFilter.UserFilter(cachedUserAudioFilter.getId(), -1, true, false, false, cachedUserAudioFilter.getName(), cachedUserAudioFilter.getAudioFilterList(), cachedUserAudioFilter.getAudioKeyframesScheme());
    }

    @Override
    public final Object reverse(Object obj) {
        return fromCached((CachedUserAudioFilter) obj);
    }

    @Override
    public final Object transform(Object obj) {
        AudioFilter.UserFilter userFilter = (AudioFilter.UserFilter) obj;
        Intrinsics.checkNotNullParameter(userFilter, "model");
        return new CachedUserAudioFilter(userFilter.getId(), userFilter.getName(), userFilter.getAudioFilterList(), userFilter.getAudioKeyframesScheme());
    }
}
