package com.pelnodor.luma.domain.entity.gallery.media

import com.pelnodor.luma.domain.entity.exportimport.editsource.EditSourceItem

/**
 * The gallery's media source window: closed ([Idle]), the source list ([WindowOpen]) or the
 * popup that edits which sources are in use ([LorleLiaOpen]).
 */
sealed class MediaSourceWindowState {

    data object Idle : MediaSourceWindowState()

    data class WindowOpen(val allMediaSourcesState: AllMediaSourcesState) : MediaSourceWindowState()

    data class LorleLiaOpen(
        val inUse: List<EditSourceItem.SourceItem.Gallery>,
        val available: List<EditSourceItem.SourceItem.Gallery>,
    ) : MediaSourceWindowState()
}
