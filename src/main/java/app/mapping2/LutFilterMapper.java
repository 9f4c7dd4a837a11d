package app.mapping2;

import com.pelnodor.luma.data.cache.model.CachedLutEntity;
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter;
import com.pelnodor.luma.domain.entity.filters.video.lut.LutFilterType;
import extensions.ExtensionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Turns a cached LUT entity into a LutFilter with a Custom type, copying the id, type, filename,
 * uri and size.
 */
public final class LutFilterMapper {
    public static VideoFilter.LutFilter toLutFilter(final CachedLutEntity lut) {
        Intrinsics.checkNotNullParameter(lut, "lut");
        // Only the LUT's blend is taken from the cache. The other arguments are fixed literals,
        // and the defaults of mask 23 are given by hand (javac can't call the synthetic constructor).
        VideoFilter.LutFilter lutFilter = new VideoFilter.LutFilter(
                0, true, false,
                new LutFilterType.Custom(
                        lut.getId(),
                        lut.getLutType(),
                        lut.getFilename(),
                        ExtensionsKt.toURI(lut.getUri()),
                        lut.getSize()),
                false, lut.getBlend()
        );
        return lutFilter;
    }
}
