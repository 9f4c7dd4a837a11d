/*
 * Converts a GloomStyleFilterType into the FadeStyle constant of the same name, through the static
 * toGloomStyle or the generic apply. A null argument, or a constant with no case, raises an
 * exception, so a result is never null.
 */
package app.filters.mapping;

import app.filter.kinds.FadeStyle;

import app.function.Mapper;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

import com.pelnodor.luma.domain.entity.filters.video.style.GloomStyleFilterType;



public final class GloomStyleFilterMapper implements Mapper {
    public static FadeStyle toGloomStyle(GloomStyleFilterType what) {
        FadeStyle fadeStyle;
        Intrinsics.checkNotNullParameter(what, "what");
        switch(what) {
            case Gloom:
                fadeStyle = FadeStyle.Gloom;
                break;
            case Photocopy:
                fadeStyle = FadeStyle.Photocopy;
                break;
            case TimeFade:
                fadeStyle = FadeStyle.TimeFade;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return fadeStyle;
    }

    @Override
    public final Object apply(Object p1) {
        // The cast throws ClassCastException for a non-GloomStyleFilterType argument; null passes
        // it and fails the null check instead.
        return toGloomStyle((GloomStyleFilterType) p1);
    }
}
