package app.filters.mapping;

import app.filter.kinds.DotStyle;

import app.function.Mapper;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

import com.pelnodor.luma.domain.entity.filters.video.style.DotScreenStyleFilterType;



public final class DotScreenStyleFilterMapper implements Mapper {
    public static DotStyle toDotScreenStyle(DotScreenStyleFilterType what) {
        DotStyle dotStyle;
        Intrinsics.checkNotNullParameter(what, "what");
        switch(what) {
            case Dot:
                dotStyle = DotStyle.Dot;
                break;
            case BigDot:
                dotStyle = DotStyle.BigDot;
                break;
            case DotMix:
                dotStyle = DotStyle.DotMix;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return dotStyle;
    }

    @Override
    public final Object apply(Object p1) {
        // The cast throws ClassCastException for any argument that is not a
        // DotScreenStyleFilterType; null passes it and is stopped by the null check.
        return toDotScreenStyle((DotScreenStyleFilterType) p1);
    }
}
