/*
 * Defines three fixed lists of SingleSelectionItem options, built once when the class is
 * initialised: all ViewSortFieldType sort fields, a shorter quick-sort set, and the
 * StoryblocksDisplay choices. Each item pairs a domain value with a string resource, an optional
 * drawable resource, false, null and a trailing constant that is 24 in the two field lists and 28
 * in the display list.
 */
package app.viewsort;

import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.domain.entity.viewsort.StoryblocksDisplay;
import com.pelnodor.luma.domain.entity.viewsort.ViewSortFieldType;

import app.media2.ListFactory;
import app.project.sorting.SingleSelectionItem;

import java.util.List;

/**
 * Abstract and holding only static fields, so it is not instantiated; callers read the lists
 * directly.
 */
public abstract class ViewSortFieldItems {
    /**
     * Eleven ViewSortFieldType entries in list order; CreatedDate and ModifiedDate share
     * ic_sort_date, so only their labels tell them apart, and StoryblocksDisplay is not among
     * them.
     */
    public static final List allSortFieldItems = ListFactory.listOf(
            new SingleSelectionItem(ViewSortFieldType.Title, Integer.valueOf(R.string.view_and_sort_field_type_title), Integer.valueOf(R.drawable.ic_sort_title), false, null, 24),
            new SingleSelectionItem(ViewSortFieldType.CreatedDate, Integer.valueOf(R.string.view_and_sort_field_type_created_date), Integer.valueOf(R.drawable.ic_sort_date), false, null, 24),
            new SingleSelectionItem(ViewSortFieldType.ModifiedDate, Integer.valueOf(R.string.view_and_sort_field_type_modified_date), Integer.valueOf(R.drawable.ic_sort_date), false, null, 24),
            new SingleSelectionItem(ViewSortFieldType.Size, Integer.valueOf(R.string.view_and_sort_field_type_size), Integer.valueOf(R.drawable.ic_sort_size), false, null, 24),
            new SingleSelectionItem(ViewSortFieldType.Color, Integer.valueOf(R.string.view_and_sort_field_type_color), Integer.valueOf(R.drawable.ic_sort_color), false, null, 24),
            new SingleSelectionItem(ViewSortFieldType.Notes, Integer.valueOf(R.string.view_and_sort_field_type_notes), Integer.valueOf(R.drawable.ic_sort_notes), false, null, 24),
            new SingleSelectionItem(ViewSortFieldType.Duration, Integer.valueOf(R.string.view_and_sort_field_type_duration), Integer.valueOf(R.drawable.ic_sort_duration), false, null, 24),
            new SingleSelectionItem(ViewSortFieldType.Resolution, Integer.valueOf(R.string.view_and_sort_field_type_resolution), Integer.valueOf(R.drawable.ic_sort_resolution), false, null, 24),
            new SingleSelectionItem(ViewSortFieldType.FrameRate, Integer.valueOf(R.string.view_and_sort_field_type_frame_rate), Integer.valueOf(R.drawable.ic_sort_framerate), false, null, 24),
            new SingleSelectionItem(ViewSortFieldType.FrameAspect, Integer.valueOf(R.string.view_and_sort_field_type_frame_aspect), Integer.valueOf(R.drawable.ic_sort_aspect), false, null, 24),
            new SingleSelectionItem(ViewSortFieldType.SampleRate, Integer.valueOf(R.string.view_and_sort_field_type_sample_rate), Integer.valueOf(R.drawable.ic_sort_samplerate), false, null, 24));

    /**
     * Five entries: Title, Color, Notes and Duration use the same values and resources as in
     * allSortFieldItems but are separate objects, so matching items across lists must go by value
     * or SingleSelectionItem's equals, not identity; StoryblocksDisplay appears only here.
     */
    public static final List quickSortFieldItems = ListFactory.listOf(
            new SingleSelectionItem(ViewSortFieldType.Title, Integer.valueOf(R.string.view_and_sort_field_type_title), Integer.valueOf(R.drawable.ic_sort_title), false, null, 24),
            new SingleSelectionItem(ViewSortFieldType.Color, Integer.valueOf(R.string.view_and_sort_field_type_color), Integer.valueOf(R.drawable.ic_sort_color), false, null, 24),
            new SingleSelectionItem(ViewSortFieldType.Notes, Integer.valueOf(R.string.view_and_sort_field_type_notes), Integer.valueOf(R.drawable.ic_sort_notes), false, null, 24),
            new SingleSelectionItem(ViewSortFieldType.Duration, Integer.valueOf(R.string.view_and_sort_field_type_duration), Integer.valueOf(R.drawable.ic_sort_duration), false, null, 24),
            new SingleSelectionItem(ViewSortFieldType.StoryblocksDisplay, Integer.valueOf(R.string.view_and_sort_field_type_storyblocks_display), Integer.valueOf(R.drawable.ic_sort_storyblocks), false, null, 24));

    /**
     * Six StoryblocksDisplay values, each with a label and a null icon; these values are of a
     * different type than in the two field lists, so code reading an item's value cannot assume
     * ViewSortFieldType here.
     */
    public static final List storyblocksDisplayItems = ListFactory.listOf(
            new SingleSelectionItem(StoryblocksDisplay.MostRelevant, Integer.valueOf(R.string.view_and_sort_most_relevant), null, false, null, 28),
            new SingleSelectionItem(StoryblocksDisplay.MostDownloaded, Integer.valueOf(R.string.view_and_sort_most_downloaded), null, false, null, 28),
            new SingleSelectionItem(StoryblocksDisplay.HighestRated, Integer.valueOf(R.string.view_and_sort_most_highest_rated), null, false, null, 28),
            new SingleSelectionItem(StoryblocksDisplay.MostRecent, Integer.valueOf(R.string.view_and_sort_most_resent), null, false, null, 28),
            new SingleSelectionItem(StoryblocksDisplay.TrendingNow, Integer.valueOf(R.string.view_and_sort_trending_now), null, false, null, 28),
            new SingleSelectionItem(StoryblocksDisplay.Undiscovered, Integer.valueOf(R.string.view_and_sort_undiscovered), null, false, null, 28)
    );
}
