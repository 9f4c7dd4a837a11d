package com.pelnodor.luma.domain.entity.filters.video.style

/** The variants of the filter; the name of each is the filter's name. */
enum class VingetteStyleFilterType {
    Vingette1,
    Vingette2,
    Vingette3,
    Light,
    Happy,
    Overjoyed,
}
