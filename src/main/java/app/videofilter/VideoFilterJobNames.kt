package app.videofilter

import com.pelnodor.luma.domain.entity.filters.video.VideoFilter

/*
 * Names the video filter screen's launched jobs (LutFilterApplier, DelayedLutFilterApplier,
 * LoadAndApplyCoroutine, PresetUpdateCoroutine) use for what VideoFiltersViewModel holds.
 */

/** The companion's [VideoFiltersViewModel.selectVideoFilter] called on the model. */
fun VideoFiltersViewModel.selectVideoFilter(filter: VideoFilter) = VideoFiltersViewModel.selectVideoFilter(this, filter)

/** The player's position the screen keeps (the state's currentPositionMs). */
val VideoFiltersViewModel.playerPosition: Long
    get() = currentPositionMs()
