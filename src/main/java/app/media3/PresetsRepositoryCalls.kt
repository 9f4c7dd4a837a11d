package app.media3

import app.filter2.LutPresets
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter

/** The built-in video filters listed after the custom LUTs: the static LUT preset list. */
internal fun PresetsRepositoryImpl.videoFilters(): List<VideoFilter> = LutPresets.lutFilters
