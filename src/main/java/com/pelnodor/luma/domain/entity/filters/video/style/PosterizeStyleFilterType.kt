package com.pelnodor.luma.domain.entity.filters.video.style

/** The variants of the filter; the name of each is the filter's name. */
enum class PosterizeStyleFilterType {
    Posterize,
    Subtle,
    Max,
}
