/*
 * Translates the domain BandEQType into the player EQFilterType, either statically or through the
 * Mapper interface, which casts its argument.
 */
package app.player.mapping;

import kotlin.NoWhenBranchMatchedException;

import app.filters.animation.CommonUtils;
import app.function.Mapper;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.filters.audio.model.BandEQType;

import app.audio.effect.EQFilterType;

public final class BandEQTypeMapper implements Mapper {
    public static EQFilterType mapBandEQType(BandEQType what) {
        Intrinsics.checkNotNullParameter(what, "what");
        switch (what) {
            case Parametric:
                return EQFilterType.Parametric;
            case ButterworthLowPass:
                return EQFilterType.ButterworthLowPass;
            // Only Parametric and ButterworthLowPass are handled; any other constant ends here
            // with NoWhenBranchMatchedException, while null fails earlier in
            // checkNotNullParameter.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    public final Object apply(Object obj) {
        return mapBandEQType((BandEQType) obj);
    }
}
