/*
 * Supplies a fixed, ordered catalogue of LUT video filters: one VideoFilter.LutFilter per
 * LutFilterType. The filters are built once, when the class is initialized, and exposed through a
 * single static list. There are no methods and no shared mutable fields, so readers just take the
 * list, whose order is the order of the array literal.
 */
package app.filter2;

import com.pelnodor.luma.domain.entity.filters.video.VideoFilter;
import com.pelnodor.luma.domain.entity.filters.video.lut.LutFilterType;
import kotlin.collections.CollectionsKt;

import java.util.List;

/**
 * Abstract and holding only a static field, so the list is reached through the class name and the
 * class itself is never instantiated directly.
 */
public abstract class LutPresets {

    /**
     * All 24 entries pass the same values (0, true, false, false, 0.0f) around their
     * LutFilterType, so the type and the list position are the only things that tell entries
     * apart. Every reader gets the same instances. Inserting or reordering an entry shifts the
     * index of each entry after it; for example, moving FilmicDeLog to the front would push
     * FilmicDeLogV2 from index 0 to index 1.
     */
    public static final List<VideoFilter.LutFilter> lutFilters = CollectionsKt.listOf(new VideoFilter.LutFilter[]{
            new VideoFilter.LutFilter(0, true, false, LutFilterType.FilmicDeLogV2.INSTANCE, false, 0.0f),
            new VideoFilter.LutFilter(0, true, false, LutFilterType.FilmicDeFlatV2.INSTANCE, false, 0.0f),
            new VideoFilter.LutFilter(0, true, false, LutFilterType.FilmicDeLogV3.INSTANCE, false, 0.0f),
            new VideoFilter.LutFilter(0, true, false, LutFilterType.BetterSepia.INSTANCE, false, 0.0f),
            new VideoFilter.LutFilter(0, true, false, LutFilterType.ColorPunchCool.INSTANCE, false, 0.0f),
            new VideoFilter.LutFilter(0, true, false, LutFilterType.ColorPunchWarm.INSTANCE, false, 0.0f),
            new VideoFilter.LutFilter(0, true, false, LutFilterType.Earthy.INSTANCE, false, 0.0f),
            new VideoFilter.LutFilter(0, true, false, LutFilterType.Edgy.INSTANCE, false, 0.0f),
            new VideoFilter.LutFilter(0, true, false, LutFilterType.Golden.INSTANCE, false, 0.0f),
            new VideoFilter.LutFilter(0, true, false, LutFilterType.Hipstagram.INSTANCE, false, 0.0f),
            new VideoFilter.LutFilter(0, true, false, LutFilterType.Hipstawash.INSTANCE, false, 0.0f),
            new VideoFilter.LutFilter(0, true, false, LutFilterType.KeepRed.INSTANCE, false, 0.0f),
            new VideoFilter.LutFilter(0, true, false, LutFilterType.RedPink.INSTANCE, false, 0.0f),
            new VideoFilter.LutFilter(0, true, false, LutFilterType.StripySoft.INSTANCE, false, 0.0f),
            new VideoFilter.LutFilter(0, true, false, LutFilterType.ActionConstrast.INSTANCE, false, 0.0f),
            new VideoFilter.LutFilter(0, true, false, LutFilterType.ActionGreen.INSTANCE, false, 0.0f),
            new VideoFilter.LutFilter(0, true, false, LutFilterType.Battle.INSTANCE, false, 0.0f),
            new VideoFilter.LutFilter(0, true, false, LutFilterType.ColorPop.INSTANCE, false, 0.0f),
            new VideoFilter.LutFilter(0, true, false, LutFilterType.ConstrastyColor.INSTANCE, false, 0.0f),
            new VideoFilter.LutFilter(0, true, false, LutFilterType.ModernVintage.INSTANCE, false, 0.0f),
            new VideoFilter.LutFilter(0, true, false, LutFilterType.SunnyAfternoon.INSTANCE, false, 0.0f),
            new VideoFilter.LutFilter(0, true, false, LutFilterType.TrendyFilm.INSTANCE, false, 0.0f),
            new VideoFilter.LutFilter(0, true, false, LutFilterType.FilmicDeLog.INSTANCE, false, 0.0f),
            new VideoFilter.LutFilter(0, true, false, LutFilterType.FilmicDeFlat.INSTANCE, false, 0.0f)
    });
}
