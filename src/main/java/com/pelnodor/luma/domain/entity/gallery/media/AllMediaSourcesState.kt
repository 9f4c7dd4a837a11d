package com.pelnodor.luma.domain.entity.gallery.media

/** The media sources shown in the project's source list and those that can still be added. */
data class AllMediaSourcesState(
    val inUseMediaSources: List<MediaSourceItem> = emptyList(),
    val availableMediaSources: List<MediaSourceItem> = emptyList(),
) {
    val inUseSources: List<MediaSourceItem> get() = inUseMediaSources
    val availableSources: List<MediaSourceItem> get() = availableMediaSources
}
