/*
 * Translates each GaussianBlurFilterType constant into the GaussianPreset constant of the same
 * name. apply is the untyped Mapper route and toGaussianBlurModel the typed one, and both end in
 * the same switch.
 */
package app.effects.blur;

import kotlin.NoWhenBranchMatchedException;

import app.filters.animation.CommonUtils;
import app.function.Mapper;
import app.presets.GaussianPreset;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.filters.video.blur.GaussianBlurFilterType;

public final class GaussianBlurFilterMapper implements Mapper {
    /**
     * A null argument throws before the switch is reached; for example, Gaussian20 yields
     * GaussianPreset.Gaussian20.
     */
    public static GaussianPreset toGaussianBlurModel(GaussianBlurFilterType what) {
        Intrinsics.checkNotNullParameter(what, "what");
        switch (what) {
            case Gaussian5:
                return GaussianPreset.Gaussian5;
            case Gaussian10:
                return GaussianPreset.Gaussian10;
            case Gaussian20:
                return GaussianPreset.Gaussian20;
            case Gaussian40:
                return GaussianPreset.Gaussian40;
            case Gaussian80:
                return GaussianPreset.Gaussian80;
            case Gaussian100:
                return GaussianPreset.Gaussian100;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Passing anything other than a GaussianBlurFilterType fails the cast with a
     * ClassCastException.
     */
    @Override // app.function.Mapper
    public final Object apply(Object t) {
        return toGaussianBlurModel((GaussianBlurFilterType) t);
    }
}
