package com.pelnodor.luma.domain.entity.filters.audio.model

/** A track is not ducked (None), is the track others duck under (Master), or ducks (Auto). */
enum class DuckingType {
    None,
    Master,
    Auto;

    /** The number the project file stores for this value: its position in the list. */
    val id: Int
        get() = ordinal
}
