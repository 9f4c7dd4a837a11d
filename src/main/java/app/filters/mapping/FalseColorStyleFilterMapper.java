/*
 * Converts a FalseColorStyleFilterType into the TintStyle constant of the same name, through
 * toFalseColorStyle or through apply. Null, or a constant that has no case, throws an exception
 * rather than yielding a result.
 */
package app.filters.mapping;

import app.filter.kinds.TintStyle;

import app.function.Mapper;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

import com.pelnodor.luma.domain.entity.filters.video.style.FalseColorStyleFilterType;



public final class FalseColorStyleFilterMapper implements Mapper {
    public static TintStyle toFalseColorStyle(FalseColorStyleFilterType what) {
        TintStyle tintStyle;
        Intrinsics.checkNotNullParameter(what, "what");
        switch(what) {
            case OldRed:
                tintStyle = TintStyle.OldRed;
                break;
            case Christmas:
                tintStyle = TintStyle.Christmas;
                break;
            case Blues:
                tintStyle = TintStyle.Blues;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return tintStyle;
    }

    @Override
    public final Object apply(Object p1) {
        // The cast throws ClassCastException if the argument is not a FalseColorStyleFilterType;
        // null is let through by the cast and then rejected by the null check.
        return toFalseColorStyle((FalseColorStyleFilterType) p1);
    }
}
