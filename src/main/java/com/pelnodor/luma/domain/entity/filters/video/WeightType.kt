package com.pelnodor.luma.domain.entity.filters.video

/** How strongly a video filter is applied, from none to the strongest step. */
enum class WeightType {
    Zero,
    Low,
    Middle,
    High,
    Highest,
}
