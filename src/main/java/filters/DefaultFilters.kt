package filters

import app.audio.defaults.DefaultAudioFilters
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilterAsset

/** The four default audio filters of this asset; hands on to [DefaultAudioFilters.createDefaultFilters]. */
@Suppress("UNCHECKED_CAST")
fun MediaAsset.createDefaultFilters(): List<AudioFilterAsset> =
    DefaultAudioFilters.createDefaultFilters(this) as List<AudioFilterAsset>
