package com.pelnodor.luma.domain.entity.filters.audio.types

/** Stereo keeps both channels; the fill modes copy one channel into both. */
enum class ChannelsType {
    Stereo,
    FillFromLeft,
    FillFromRight;

    /** The number the project file stores for this value: its position in the list. */
    val id: Int
        get() = ordinal
}
