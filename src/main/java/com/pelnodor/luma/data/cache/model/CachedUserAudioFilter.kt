/*
 * Groups a named user audio filter with its AudioFilter list and keyframe schemes; as a plain
 * class, instances compare by identity.
 */
package com.pelnodor.luma.data.cache.model

import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter
import com.pelnodor.luma.domain.entity.filters.audio.AudioKeyframesScheme

class CachedUserAudioFilter(
    val id: Int,
    val name: String,
    val audioFilterList: List<AudioFilter>,
    val audioKeyframesScheme: List<AudioKeyframesScheme>,
)
