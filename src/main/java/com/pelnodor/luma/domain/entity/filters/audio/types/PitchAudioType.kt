/*
 * Enumerates the pitch audio filter's variants; it declares only Pitch.
 */
package com.pelnodor.luma.domain.entity.filters.audio.types

enum class PitchAudioType {
    Pitch,
}
