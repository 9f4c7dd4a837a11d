/*
 * Converts a HatchScreenStyleFilterType into the HatchStyle constant of the same name, either
 * through toHatchScreenStyle or through the untyped apply. Null, or any constant without a case,
 * ends in an exception instead of a returned value.
 */
package app.filters.mapping;

import app.filter.kinds.HatchStyle;

import app.function.Mapper;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

import com.pelnodor.luma.domain.entity.filters.video.style.HatchScreenStyleFilterType;



public final class HatchScreenStyleFilterMapper implements Mapper {
    public static HatchStyle toHatchScreenStyle(HatchScreenStyleFilterType what) {
        HatchStyle hatchStyle;
        Intrinsics.checkNotNullParameter(what, "what");
        switch(what) {
            case Hatched:
                hatchStyle = HatchStyle.Hatched;
                break;
            case Stripes:
                hatchStyle = HatchStyle.Stripes;
                break;
            case HatchMix:
                hatchStyle = HatchStyle.HatchMix;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return hatchStyle;
    }

    @Override
    public final Object apply(Object p1) {
        // The cast throws ClassCastException when the argument is not a
        // HatchScreenStyleFilterType; null gets past the cast and is then rejected by the null
        // check.
        return toHatchScreenStyle((HatchScreenStyleFilterType) p1);
    }
}
