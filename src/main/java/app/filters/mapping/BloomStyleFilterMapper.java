/*
 * Converts a BloomStyleFilterType into the GlowStyle constant of the same name, through the static
 * toBloomStyle or through apply. Null, or a constant without a case, raises an exception instead
 * of yielding a result.
 */
package app.filters.mapping;

import app.filter.kinds.GlowStyle;

import app.function.Mapper;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

import com.pelnodor.luma.domain.entity.filters.video.style.BloomStyleFilterType;



public final class BloomStyleFilterMapper implements Mapper {
    public static GlowStyle toBloomStyle(BloomStyleFilterType what) {
        GlowStyle glowStyle;
        Intrinsics.checkNotNullParameter(what, "what");
        switch(what) {
            case Bloom:
                glowStyle = GlowStyle.Bloom;
                break;
            case BloomBig:
                glowStyle = GlowStyle.BloomBig;
                break;
            case Fog:
                glowStyle = GlowStyle.Fog;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return glowStyle;
    }

    @Override
    public final Object apply(Object p1) {
        // The cast throws ClassCastException for any argument that is not a BloomStyleFilterType;
        // null passes the cast and then fails the null check in toBloomStyle.
        return toBloomStyle((BloomStyleFilterType) p1);
    }
}
