package app.videofilter2

import com.pelnodor.luma.domain.entity.filters.video.VideoFilter

/**
 * A copy with the named values changed, as the Kotlin callers write it (the class
 * is Java, so it has no data-class copy).
 */
fun VideoFilterSettingsModel.copy(
    title: String = this.title,
    isEffectVisible: Boolean = this.isEffectVisible,
    isExpandedBeforeUpdate: Boolean = this.isExpandedBeforeUpdate,
    isReorderButtonVisible: Boolean = this.isReorderButtonVisible,
    videoFilter: VideoFilter? = this.videoFilter,
    presetFilter: VideoFilter? = this.presetFilter,
    hasKeyPoints: Boolean = this.hasKeyPoints,
): VideoFilterSettingsModel = VideoFilterSettingsModel(
    title, isEffectVisible, isExpandedBeforeUpdate, isReorderButtonVisible, videoFilter, presetFilter, hasKeyPoints
)
