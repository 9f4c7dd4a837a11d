/*
 * Converts a NewFor17StyleFilterType into the ScanStyle constant of the same name, through
 * toNewFor17Style or through the generic apply. A null argument, or a constant with no case,
 * raises an exception instead of producing a result.
 */
package app.filters.mapping;

import app.filter.kinds.ScanStyle;

import app.function.Mapper;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

import com.pelnodor.luma.domain.entity.filters.video.style.NewFor17StyleFilterType;



public final class NewFor17StyleFilterMapper implements Mapper {
    public static ScanStyle toNewFor17Style(NewFor17StyleFilterType what) {
        ScanStyle scanStyle;
        Intrinsics.checkNotNullParameter(what, "what");
        switch(what) {
            case Thermal:
                scanStyle = ScanStyle.Thermal;
                break;
            case XRay:
                scanStyle = ScanStyle.XRay;
                break;
            case ColorEdges:
                scanStyle = ScanStyle.ColorEdges;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return scanStyle;
    }

    @Override
    public final Object apply(Object p1) {
        // The cast throws ClassCastException for a non-NewFor17StyleFilterType argument; null
        // passes the cast and is stopped by the null check.
        return toNewFor17Style((NewFor17StyleFilterType) p1);
    }
}
