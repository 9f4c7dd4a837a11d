package com.pelnodor.luma.domain.entity.gallery

/** The gallery's "nothing found" panel: shown with a [Show.message], or closed. */
sealed class NotFoundPanelState {

    data class Show(val message: String) : NotFoundPanelState()

    data object Closed : NotFoundPanelState()
}
