package com.pelnodor.luma.domain.entity.filters.audio.model

/** A track is not ducked (None), is the track others duck under (Master), or ducks (Auto). */
enum class DuckingType {
    None,
    Master,
    Auto,
}
