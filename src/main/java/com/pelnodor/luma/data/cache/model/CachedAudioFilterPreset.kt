/*
 * Cached preset pairing an integer id (default 0) with an AudioFilter; it is a plain class, so
 * equality is by reference.
 */
package com.pelnodor.luma.data.cache.model

import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter

class CachedAudioFilterPreset(
    val id: Int = 0,
    val audioFilter: AudioFilter,
)
