/*
 * Maps the domain's box-blur filter type to the BoxBlurPreset constant of the same name. The
 * static method does the conversion directly, and apply is the generic Mapper entry point that
 * casts its argument and delegates to it.
 */
package app.effects.blur;

import kotlin.NoWhenBranchMatchedException;

import app.filters.animation.CommonUtils;
import app.function.Mapper;
import app.presets.BoxBlurPreset;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.filters.video.blur.BoxBlurFilterType;

public final class BoxBlurFilterMapper implements Mapper {
    /**
     * Null input is rejected before the switch; for example, BoxBlur80 returns
     * BoxBlurPreset.BoxBlur80.
     */
    public static BoxBlurPreset toBoxBlurModel(BoxBlurFilterType what) {
        Intrinsics.checkNotNullParameter(what, "what");
        switch (what) {
            case BoxBlur20:
                return BoxBlurPreset.BoxBlur20;
            case BoxBlur40:
                return BoxBlurPreset.BoxBlur40;
            case BoxBlur80:
                return BoxBlurPreset.BoxBlur80;
            // Any constant without its own case lands here, so adding a filter type also needs a
            // new case.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    @Override // app.function.Mapper
    public final Object apply(Object t) {
        return toBoxBlurModel((BoxBlurFilterType) t);
    }
}
