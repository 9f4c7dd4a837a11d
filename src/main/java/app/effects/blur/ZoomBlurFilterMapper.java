/*
 * Maps ZoomBlurFilterType to the ZoomPreset of the same name through a single switch, exposed both
 * as a static method and as the Mapper apply.
 */
package app.effects.blur;

import kotlin.NoWhenBranchMatchedException;

import app.filters.animation.CommonUtils;
import app.function.Mapper;
import app.presets.ZoomPreset;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.filters.video.blur.ZoomBlurFilterType;

public final class ZoomBlurFilterMapper implements Mapper {
    /**
     * Null throws first; for example, ShortZoom becomes ZoomPreset.ShortZoom.
     */
    public static ZoomPreset toZoomBlurModel(ZoomBlurFilterType what) {
        Intrinsics.checkNotNullParameter(what, "what");
        switch (what) {
            case ShortZoom:
                return ZoomPreset.ShortZoom;
            case Zoom:
                return ZoomPreset.Zoom;
            case LongZoom:
                return ZoomPreset.LongZoom;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Input that is not a ZoomBlurFilterType fails at the cast.
     */
    @Override // app.function.Mapper
    public final Object apply(Object t) {
        return toZoomBlurModel((ZoomBlurFilterType) t);
    }
}
