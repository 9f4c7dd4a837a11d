/*
 * Converts an InvertStyleFilterType into the InvertStyle constant of the same name, through the
 * static toInvertStyle or through apply. Null, or any constant without a case, throws instead of
 * returning, so callers never receive null.
 */
package app.filters.mapping;

import app.filter.kinds.InvertStyle;

import app.function.Mapper;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

import com.pelnodor.luma.domain.entity.filters.video.style.InvertStyleFilterType;



public final class InvertStyleFilterMapper implements Mapper {
    public static InvertStyle toInvertStyle(InvertStyleFilterType what) {
        InvertStyle invertStyle;
        Intrinsics.checkNotNullParameter(what, "what");
        switch(what) {
            case InvertMix0:
                invertStyle = InvertStyle.InvertMix0;
                break;
            case InvertMix1:
                invertStyle = InvertStyle.InvertMix1;
                break;
            case InvertMix2:
                invertStyle = InvertStyle.InvertMix2;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return invertStyle;
    }

    @Override
    public final Object apply(Object p1) {
        // The cast throws ClassCastException for any argument that is not an
        // InvertStyleFilterType; null passes the cast and then fails the null check in
        // toInvertStyle.
        return toInvertStyle((InvertStyleFilterType) p1);
    }
}
