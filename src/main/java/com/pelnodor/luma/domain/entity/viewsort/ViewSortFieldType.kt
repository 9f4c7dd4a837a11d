package com.pelnodor.luma.domain.entity.viewsort

/** The field a media list is sorted by; the order matches the sort menu. */
enum class ViewSortFieldType {
    Title,
    CreatedDate,
    ModifiedDate,
    Size,
    Color,
    Notes,
    Duration,
    Resolution,
    FrameRate,
    FrameAspect,
    SampleRate,
    StoryblocksDisplay,
}
