/*
 * Converts each of the six EdgeWorkStyleFilterType constants into the SketchStyle constant of the
 * same name, via the static toEdgeWorkStyle or the untyped apply. Null, or a constant outside the
 * six cases, raises an exception instead of returning a value.
 */
package app.filters.mapping;

import app.filter.kinds.SketchStyle;

import app.function.Mapper;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

import com.pelnodor.luma.domain.entity.filters.video.style.EdgeWorkStyleFilterType;



public final class EdgeWorkStyleFilterMapper implements Mapper {
    public static SketchStyle toEdgeWorkStyle(EdgeWorkStyleFilterType what) {
        SketchStyle sketchStyle;
        // Rejecting null here keeps the switch from dereferencing it.
        Intrinsics.checkNotNullParameter(what, "what");
        switch(what) {
            case Lithograph:
                sketchStyle = SketchStyle.Lithograph;
                break;
            case EdgeWork:
                sketchStyle = SketchStyle.EdgeWork;
                break;
            case PopArt:
                sketchStyle = SketchStyle.PopArt;
                break;
            case Abstract:
                sketchStyle = SketchStyle.Abstract;
                break;
            case LithoMix:
                sketchStyle = SketchStyle.LithoMix;
                break;
            case EdgeMix:
                sketchStyle = SketchStyle.EdgeMix;
                break;
            // Any EdgeWorkStyleFilterType constant other than the six listed lands here and
            // throws.
            default:
                throw new NoWhenBranchMatchedException();
        }
        return sketchStyle;
    }

    @Override
    public final Object apply(Object p1) {
        // An argument of another type makes this cast throw ClassCastException; null passes the
        // cast and is rejected in toEdgeWorkStyle.
        return toEdgeWorkStyle((EdgeWorkStyleFilterType) p1);
    }
}
