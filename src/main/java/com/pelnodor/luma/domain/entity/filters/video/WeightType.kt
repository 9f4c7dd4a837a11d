package com.pelnodor.luma.domain.entity.filters.video

/** How strongly a video filter is applied, from none to the strongest step; [value] its points (as FilterWeight's). */
enum class WeightType(val value: Int) {
    Zero(0),
    Low(1),
    Middle(2),
    High(3),
    Highest(4),
}
