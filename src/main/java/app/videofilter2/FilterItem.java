/*
 * One filter entry in the video filter list, sitting beside FilterSection headers under the sealed
 * FilterListItem. It pairs a title and an optional thumbnail with the VideoFilter it applies and a
 * selection flag. copy takes a bit mask that chooses which fields to keep. getItemClass reports
 * the filter's runtime class as a KClass, so an entry can be matched with the section that has the
 * same class.
 */
package app.videofilter2;

import android.graphics.Bitmap;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class FilterItem extends FilterListItem {
    public final boolean isSelected;
    public final String title;
    /**
     * May be null; equals and hashCode treat a null thumbnail as an ordinary value.
     */
    public final Bitmap thumb;
    public final VideoFilter videoFilter;

    public FilterItem(String title, Bitmap thumb, VideoFilter videoFilter, boolean isSelected) {
        Intrinsics.checkNotNullParameter(title, "title");
        this.title = title;
        this.thumb = thumb;
        this.videoFilter = videoFilter;
        this.isSelected = isSelected;
    }

    /** {@link #copy} under its compiled Kotlin name (RenameUserFilterAction calls it so). */
    public static FilterItem copy$default(FilterItem filterItem, String title, VideoFilter videoFilter, boolean isSelected, int mask) {
        return copy(filterItem, title, videoFilter, isSelected, mask);
    }

    /**
     * Each set mask bit keeps the source field: 1 title, 2 thumbnail, 4 filter, 8 selection. A
     * clear bit takes the argument instead, and the thumbnail, which has no argument, becomes
     * null. For example, mask 14 keeps the thumbnail, filter and selection and takes only the new
     * title.
     */
    public static FilterItem copy(FilterItem filterItem, String title, VideoFilter videoFilter, boolean isSelected, int mask) {
        if ((mask & 1) != 0) {
            title = filterItem.title;
        }
        Bitmap bitmap = null;
        if ((mask & 2) != 0) {
            bitmap = filterItem.thumb;
        }
        if ((mask & 4) != 0) {
            videoFilter = filterItem.videoFilter;
        }
        if ((mask & 8) != 0) {
            isSelected = filterItem.isSelected;
        }
        filterItem.getClass();
        // The resulting title and filter are checked here, since the constructor itself checks
        // only the title.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(videoFilter, "videoFilter");
        return new FilterItem(title, bitmap, videoFilter, isSelected);
    }

    @Override
    public final KClass getItemClass() {
        // Uses the concrete class of the filter object, so two items share a KClass only when
        // their filters are of the same class.
        return Reflection.getOrCreateKotlinClass(this.videoFilter.getClass());
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FilterItem)) {
            return false;
        }
        FilterItem filterItem = (FilterItem) obj;
        if (!Intrinsics.areEqual(this.title, filterItem.title) || !Intrinsics.areEqual(this.thumb, filterItem.thumb) || !Intrinsics.areEqual(this.videoFilter, filterItem.videoFilter) || this.isSelected != filterItem.isSelected) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.title.hashCode() * 31;
        Bitmap bitmap = this.thumb;
        // The order is title, thumbnail (0 when null), filter, then selection, and each step is
        // multiplied by 31 before the next is added.
        return (this.isSelected ? 1 : 0) + ((this.videoFilter.hashCode() + ((hashCode + (bitmap == null ? 0 : bitmap.hashCode())) * 31)) * 31);
    }

    @Override
    public final String toString() {
        String title = this.title;
        Bitmap bitmap = this.thumb;
        VideoFilter videoFilter = this.videoFilter;
        boolean selected = this.isSelected;
        return "Item(title=" + title + ", thumb=" + bitmap + ", videoFilter=" + videoFilter + ", isSelected=" + selected + ")";
    }
}
