package com.pelnodor.luma.ui.screens.gallery

/** Whether the window that chooses the media library to search is open (the gallery state's choiceMediaLibraryState). */
sealed class ChoiceMediaLibraryState {
    data object Closed : ChoiceMediaLibraryState()
    data object Opened : ChoiceMediaLibraryState()
}
