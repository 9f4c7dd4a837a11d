/*
 * Converts a PosterizeStyleFilterType into the PosterStyle constant of the same name, via the
 * static toPosterizeStyle or the untyped apply. Null, or a constant that has no case, throws an
 * exception, so no call returns null.
 */
package app.filters.mapping;

import app.filter.kinds.PosterStyle;

import app.function.Mapper;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

import com.pelnodor.luma.domain.entity.filters.video.style.PosterizeStyleFilterType;



public final class PosterizeStyleFilterMapper implements Mapper {
    public static PosterStyle toPosterizeStyle(PosterizeStyleFilterType what) {
        PosterStyle posterStyle;
        Intrinsics.checkNotNullParameter(what, "what");
        switch(what) {
            case Posterize:
                posterStyle = PosterStyle.Posterize;
                break;
            case Subtle:
                posterStyle = PosterStyle.Subtle;
                break;
            case Max:
                posterStyle = PosterStyle.Max;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return posterStyle;
    }

    @Override
    public final Object apply(Object p1) {
        // The cast throws ClassCastException when the argument is not a PosterizeStyleFilterType;
        // null passes the cast and then fails the null check.
        return toPosterizeStyle((PosterizeStyleFilterType) p1);
    }
}
