/*
 * Copies a proxy-rendered video record between the domain and cache types in both directions.
 * Three URI strings keep the same order on each side.
 */
package app.mapping2;

import com.pelnodor.luma.data.cache.model.CachedProxyRenderedVideo;
import com.pelnodor.luma.domain.entity.ProxyRenderedVideo;
import util.mapping.ValueMapper;

public final class ProxyRenderedVideoMapper implements ValueMapper {

    @Override
    public final Object transform(Object o) {
        ProxyRenderedVideo model = (ProxyRenderedVideo) o;
        // The argument order is origin, proxy file, then proxy media, matching the order reverse
        // uses. Swapping two strings would silently mix up the original and proxy locations after
        // a round trip.
        return new CachedProxyRenderedVideo(
            model.getOriginUriString(),
            model.getProxyFileUriString(),
            model.getProxyMediaUriString()
        );
    }

    @Override
    public final Object reverse(Object o) {
        CachedProxyRenderedVideo cached = (CachedProxyRenderedVideo) o;
        return new ProxyRenderedVideo(
            cached.getOriginUriString(),
            cached.getProxyFileUriString(),
            cached.getProxyMediaUriString()
        );
    }
}
