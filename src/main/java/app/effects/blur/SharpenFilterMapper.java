/*
 * Maps each SharpenFilterType to the SharpPreset constant with the same name, reachable statically
 * or through the Mapper interface's apply.
 */
package app.effects.blur;

import kotlin.NoWhenBranchMatchedException;

import app.filters.animation.CommonUtils;
import app.function.Mapper;
import app.presets.SharpPreset;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.filters.video.blur.SharpenFilterType;

public final class SharpenFilterMapper implements Mapper {
    /**
     * Null input throws before the switch; Sharp1_5 returns SharpPreset.Sharp1_5.
     */
    public static SharpPreset toSharpenModel(SharpenFilterType what) {
        Intrinsics.checkNotNullParameter(what, "what");
        switch (what) {
            case Sharp1:
                return SharpPreset.Sharp1;
            case Sharp1_5:
                return SharpPreset.Sharp1_5;
            case Sharp2:
                return SharpPreset.Sharp2;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * The argument must be a SharpenFilterType, or the cast throws a ClassCastException.
     */
    @Override // app.function.Mapper
    public final Object apply(Object t) {
        return toSharpenModel((SharpenFilterType) t);
    }
}
