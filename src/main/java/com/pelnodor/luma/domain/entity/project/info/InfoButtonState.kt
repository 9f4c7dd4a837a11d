package com.pelnodor.luma.domain.entity.project.info

/** The info button is enabled when something with info is selected, and selected while open. */
data class InfoButtonState(
    val hasSelectedInfoState: Boolean = false,
    val isInfoWindowOpened: Boolean = false,
)
