package com.pelnodor.luma.domain.entity.gallery

/** The panel that says a search or a source found nothing, with its message. */
sealed class NotFoundPanelState {
    data object Closed : NotFoundPanelState()

    data class Show(val message: String) : NotFoundPanelState()
}
