/*
 * Enumerates the volume audio filter's variants; it declares only Volume.
 */
package com.pelnodor.luma.domain.entity.filters.audio.types

enum class VolumeAudioType {
    Volume,
}
