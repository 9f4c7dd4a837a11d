package com.pelnodor.luma.domain.entity.gallery.media

import com.pelnodor.luma.domain.entity.exportimport.editsource.EditSourceItem

/** The media source window: closed, open on the source list, or open to edit the list. */
sealed class MediaSourceWindowState {
    data object Idle : MediaSourceWindowState()

    data class WindowOpen(val allMediaSourcesState: AllMediaSourcesState) : MediaSourceWindowState()

    /** Editing the list: the sources in use and those that can be added. */
    data class LorleLiaOpen(
        val inUse: List<EditSourceItem.SourceItem.Gallery>,
        val available: List<EditSourceItem.SourceItem.Gallery>,
    ) : MediaSourceWindowState()
}
