/*
 * Converts a ComicStyleFilterType into the ComicStyle constant of the same name, via the static
 * toComicStyle or the generic apply. Null, or any constant without a case, throws rather than
 * producing a value.
 */
package app.filters.mapping;

import app.filter.kinds.ComicStyle;

import app.function.Mapper;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

import com.pelnodor.luma.domain.entity.filters.video.style.ComicStyleFilterType;



public final class ComicStyleFilterMapper implements Mapper {
    public static ComicStyle toComicStyle(ComicStyleFilterType what) {
        ComicStyle comicStyle;
        Intrinsics.checkNotNullParameter(what, "what");
        switch(what) {
            case Comic:
                comicStyle = ComicStyle.Comic;
                break;
            case ComicMix1:
                comicStyle = ComicStyle.ComicMix1;
                break;
            case ComicMix2:
                comicStyle = ComicStyle.ComicMix2;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return comicStyle;
    }

    @Override
    public final Object apply(Object p1) {
        // The cast throws ClassCastException when the argument is not a ComicStyleFilterType; null
        // survives the cast but then fails the null check.
        return toComicStyle((ComicStyleFilterType) p1);
    }
}
