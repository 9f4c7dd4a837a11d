/*
 * Converts a CircleScreenStyleFilterType into the CircleStyle constant of the same name, both
 * through toCircleScreenStyle and through the untyped apply. A null argument, or a constant with
 * no case, ends in an exception, so a result is never null.
 */
package app.filters.mapping;

import app.filter.kinds.CircleStyle;

import app.function.Mapper;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

import com.pelnodor.luma.domain.entity.filters.video.style.CircleScreenStyleFilterType;



public final class CircleScreenStyleFilterMapper implements Mapper {
    public static CircleStyle toCircleScreenStyle(CircleScreenStyleFilterType what) {
        CircleStyle circleStyle;
        Intrinsics.checkNotNullParameter(what, "what");
        switch(what) {
            case Circular:
                circleStyle = CircleStyle.Circular;
                break;
            case Target:
                circleStyle = CircleStyle.Target;
                break;
            case SoftCircles:
                circleStyle = CircleStyle.SoftCircles;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return circleStyle;
    }

    @Override
    public final Object apply(Object p1) {
        // A non-CircleScreenStyleFilterType argument makes this cast throw ClassCastException;
        // null gets through the cast and is rejected by the null check.
        return toCircleScreenStyle((CircleScreenStyleFilterType) p1);
    }
}
