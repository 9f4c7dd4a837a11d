/*
 * Converts a vignette filter type from the domain model into the matching VignetteStyle value.
 * Each constant maps to the value of the same name, and the generic Mapper entry point casts its
 * argument and delegates to the same conversion.
 */
package app.filters.mapping;

import app.filters.animation.CommonUtils;
import app.filter.kinds.VignetteStyle;
import app.function.Mapper;
import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.filters.video.style.VingetteStyleFilterType;

public final class VingetteStyleConverter implements Mapper {
    /**
     * A null argument is rejected before the switch. Any constant not listed below throws
     * NoWhenBranchMatchedException instead of returning a default.
     */
    public static VignetteStyle toOemStyle(VingetteStyleFilterType what) {
        VignetteStyle vignetteStyle;
        Intrinsics.checkNotNullParameter(what, "what");
        switch (what) {
            case Vingette1:
                vignetteStyle = VignetteStyle.Vingette1;
                break;
            case Vingette2:
                vignetteStyle = VignetteStyle.Vingette2;
                break;
            case Vingette3:
                vignetteStyle = VignetteStyle.Vingette3;
                break;
            case Light:
                vignetteStyle = VignetteStyle.Light;
                break;
            case Happy:
                vignetteStyle = VignetteStyle.Happy;
                break;
            case Overjoyed:
                vignetteStyle = VignetteStyle.Overjoyed;
                break;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
        return vignetteStyle;
    }
    @Override
    public final Object apply(Object obj) {
        return toOemStyle((VingetteStyleFilterType) obj);
    }
}
