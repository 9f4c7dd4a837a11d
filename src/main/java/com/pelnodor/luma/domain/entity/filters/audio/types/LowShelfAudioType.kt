/*
 * Enumerates the low-shelf audio filter's variants; it declares only LowShelf.
 */
package com.pelnodor.luma.domain.entity.filters.audio.types

enum class LowShelfAudioType {
    LowShelf,
}
