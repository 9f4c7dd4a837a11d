package com.pelnodor.luma.domain.entity.viewsort

/** The order the stock library lists its results in. */
enum class StoryblocksDisplay {
    MostRelevant,
    MostRecent,
    MostDownloaded,
    HighestRated,
    TrendingNow,
    Undiscovered,
}
