package com.pelnodor.luma.domain.entity.gallery.media

/** The media sources of the source window: those in use and those that can be added. */
data class AllMediaSourcesState(
    val inUseMediaSources: List<MediaSourceItem> = emptyList(),
    val availableMediaSources: List<MediaSourceItem> = emptyList(),
) {
    val inUseSources: List<MediaSourceItem> get() = inUseMediaSources

    val availableSources: List<MediaSourceItem> get() = availableMediaSources
}
