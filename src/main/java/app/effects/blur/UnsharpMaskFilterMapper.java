/*
 * Turns an UnsharpMaskFilterType into the UnsharpPreset of the same name, with apply as the
 * untyped Mapper wrapper around the static conversion.
 */
package app.effects.blur;

import kotlin.NoWhenBranchMatchedException;

import app.filters.animation.CommonUtils;
import app.function.Mapper;
import app.presets.UnsharpPreset;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.filters.video.blur.UnsharpMaskFilterType;

public final class UnsharpMaskFilterMapper implements Mapper {
    /**
     * Null is refused before switching; Unsharp3 comes back as UnsharpPreset.Unsharp3.
     */
    public static UnsharpPreset toUnsharpMaskModel(UnsharpMaskFilterType what) {
        Intrinsics.checkNotNullParameter(what, "what");
        switch (what) {
            case Unsharp1:
                return UnsharpPreset.Unsharp1;
            case Unsharp2:
                return UnsharpPreset.Unsharp2;
            case Unsharp3:
                return UnsharpPreset.Unsharp3;
            // A constant with no case here throws instead of yielding a preset, so each new type
            // needs a matching case.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    @Override // app.function.Mapper
    public final Object apply(Object t) {
        return toUnsharpMaskModel((UnsharpMaskFilterType) t);
    }
}
