package com.pelnodor.luma.domain.entity.project.info

/**
 * The player's info button: enabled when something with info is selected, shown selected while
 * the info window is open.
 */
data class InfoButtonState(
    val hasSelectedInfoState: Boolean = false,
    val isInfoWindowOpened: Boolean = false,
)
