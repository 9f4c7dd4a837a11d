package app.media3

import app.filter2.LutPresets
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter

/** The built-in video filters listed after the custom LUTs: the static LUT, style, blur, distortion and key lists. */
internal fun PresetsRepositoryImpl.videoFilters(): List<VideoFilter> = LutPresets.lutFilters +
    app.filter2.StylePresets.styleFilters + app.filter2.BlurFilters.blurFilters +
    app.filter2.DistortionFilters.distortionFilters + app.filter2.KeyFilters.keyFilters
