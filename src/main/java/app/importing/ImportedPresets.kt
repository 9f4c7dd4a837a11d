package app.importing

import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter
import com.pelnodor.luma.domain.entity.veldadex.VeldaDex
import java.net.URI

/** The presets one import added: effects by value, LUTs, titles and styles by file. */
data class ImportedPresets(
    val motionEffects: MutableList<VeldaDex.UserFilter> = mutableListOf(),
    val videoEffects: MutableList<VideoFilter.UserFilter> = mutableListOf(),
    val audioEffects: MutableList<AudioFilter.UserFilter> = mutableListOf(),
    val luts: MutableList<URI> = mutableListOf(),
    val titles: MutableList<URI> = mutableListOf(),
    val styles: MutableList<URI> = mutableListOf(),
)
