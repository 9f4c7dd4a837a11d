/*
 * Holds the settings shown for one video filter: its title, the current VideoFilter, an optional
 * preset filter, and flags for effect visibility, expansion before an update, reorder button
 * visibility and key points. Every field except isExpandedBeforeUpdate is final, and changes go
 * through copy with a bit mask that picks which fields are kept. equals and hashCode cover every
 * field, so flipping the expansion flag changes equality for this model and for any
 * ColorTintChangeState that holds it.
 */
package app.videofilter2;

import com.google.android.gms.internal.measurement.g6_2;
import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter;

public final class VideoFilterSettingsModel {
    public final boolean hasKeyPoints;
    public final boolean isEffectVisible;
    /**
     * The only mutable field, and part of equals and hashCode, so it must not change while the
     * model is a key in a hashed collection.
     */
    public boolean isExpandedBeforeUpdate;
    public final boolean isReorderButtonVisible;
    /**
     * Nullable, unlike videoFilter; hashCode counts a null preset as 0.
     */
    public final VideoFilter presetFilter;
    public final String title;
    public final VideoFilter videoFilter;

    public VideoFilterSettingsModel(String title, boolean isEffectVisible, boolean isExpandedBeforeUpdate, boolean isReorderButtonVisible, VideoFilter videoFilter, VideoFilter presetFilter, boolean hasKeyPoints) {
        Intrinsics.checkNotNullParameter(title, "title");
        this.title = title;
        this.isEffectVisible = isEffectVisible;
        this.isExpandedBeforeUpdate = isExpandedBeforeUpdate;
        this.isReorderButtonVisible = isReorderButtonVisible;
        this.videoFilter = videoFilter;
        this.presetFilter = presetFilter;
        this.hasKeyPoints = hasKeyPoints;
    }

    /**
     * Set mask bits keep source fields: 1 title, 2 effect visibility, 4 expansion, 8 reorder
     * button, 16 filter, 32 preset, 64 key points. Only the reorder flag and the filter take
     * arguments when their bit is clear. Bits 2, 4 and 64 give false and bit 32 gives null when
     * clear. For example, mask 103 (1+2+4+32+64) keeps everything except the reorder flag and
     * filter, which come from the arguments.
     */
    public static VideoFilterSettingsModel copy(VideoFilterSettingsModel videoFilterSettingsModel, boolean isReorderButtonVisible, VideoFilter videoFilter, int mask) {
        VideoFilter defaultPresetFilter = null;
        String title = (mask & 1) != 0 ? videoFilterSettingsModel.title : null;
        boolean hasKeyPoints = false;
        boolean isEffectVisible = (mask & 2) != 0 ? videoFilterSettingsModel.isEffectVisible : false;
        boolean isExpandedBeforeUpdate = (mask & 4) != 0 ? videoFilterSettingsModel.isExpandedBeforeUpdate : false;
        if ((mask & 8) != 0) {
            isReorderButtonVisible = videoFilterSettingsModel.isReorderButtonVisible;
        }
        VideoFilter newVideoFilter = (mask & 16) != 0 ? videoFilterSettingsModel.videoFilter : videoFilter;
        VideoFilter newPresetFilter = (mask & 32) != 0 ? videoFilterSettingsModel.presetFilter : defaultPresetFilter;
        if ((mask & 64) != 0) {
            hasKeyPoints = videoFilterSettingsModel.hasKeyPoints;
        }
        videoFilterSettingsModel.getClass();
        Intrinsics.checkNotNullParameter(title, "title");
        // The filter is checked here because the constructor does not check it, and hashCode calls
        // videoFilter.hashCode().
        Intrinsics.checkNotNullParameter(newVideoFilter, "videoFilter");
        return new VideoFilterSettingsModel(title, isEffectVisible, isExpandedBeforeUpdate, isReorderButtonVisible, newVideoFilter, newPresetFilter, hasKeyPoints);
    }

    public final boolean getHasKeyPoints() {
        return this.hasKeyPoints;
    }

    public final VideoFilter getPresetFilter() {
        return this.presetFilter;
    }

    public final String getTitle() {
        return this.title;
    }

    public final VideoFilter getVideoFilter() {
        return this.videoFilter;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VideoFilterSettingsModel)) {
            return false;
        }
        VideoFilterSettingsModel videoFilterSettingsModel = (VideoFilterSettingsModel) obj;
        if (!Intrinsics.areEqual(this.title, videoFilterSettingsModel.title) || this.isEffectVisible != videoFilterSettingsModel.isEffectVisible || this.isExpandedBeforeUpdate != videoFilterSettingsModel.isExpandedBeforeUpdate || this.isReorderButtonVisible != videoFilterSettingsModel.isReorderButtonVisible || !Intrinsics.areEqual(this.videoFilter, videoFilterSettingsModel.videoFilter) || !Intrinsics.areEqual(this.presetFilter, videoFilterSettingsModel.presetFilter) || this.hasKeyPoints != videoFilterSettingsModel.hasKeyPoints) {
            return false;
        }
        return true;
    }

    /**
     * Plain accessors for Java callers; this one and getReorderButtonVisible drop the "is" prefix
     * of their fields.
     */
    public final boolean getEffectVisible() {
        return this.isEffectVisible;
    }

    public final boolean getReorderButtonVisible() {
        return this.isReorderButtonVisible;
    }

    @Override
    public final int hashCode() {
        // Folds the title, the three flags and the filter with factor 31 at each step, then the
        // preset (0 when null) and the key points flag. For example, with everything else fixed,
        // setting hasKeyPoints raises the hash by exactly 1.
        int hashCode = (this.videoFilter.hashCode() + ((((((this.title.hashCode() * 31) + (this.isEffectVisible ? 1 : 0)) * 31) + (this.isExpandedBeforeUpdate ? 1 : 0)) * 31) + (this.isReorderButtonVisible ? 1 : 0)) * 31) * 31;
        VideoFilter presetFilter = this.presetFilter;
        return (this.hasKeyPoints ? 1 : 0) + ((hashCode + (presetFilter == null ? 0 : presetFilter.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        String title = this.title;
        boolean effectVisible = this.isEffectVisible;
        boolean expandedBeforeUpdate = this.isExpandedBeforeUpdate;
        boolean reorderButtonVisible = this.isReorderButtonVisible;
        VideoFilter videoFilter = this.videoFilter;
        VideoFilter presetFilter = this.presetFilter;
        boolean keyPoints = this.hasKeyPoints;
        StringBuilder sb = new StringBuilder();
        sb.append("VideoFilterSettingsModel(title=");
        sb.append(title);
        sb.append(", isEffectVisible=");
        g6_2.A(sb, effectVisible, ", isExpandedBeforeUpdate=", expandedBeforeUpdate, ", isReorderButtonVisible=");
        sb.append(reorderButtonVisible);
        sb.append(", videoFilter=");
        sb.append(videoFilter);
        sb.append(", presetFilter=");
        sb.append(presetFilter);
        sb.append(", hasKeyPoints=");
        return g6_2.l(sb, keyPoints, ")");
    }
}
