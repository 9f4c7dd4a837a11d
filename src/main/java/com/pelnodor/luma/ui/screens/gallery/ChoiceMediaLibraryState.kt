package com.pelnodor.luma.ui.screens.gallery

/** Whether the window that chooses the media library to search is open (the gallery state's choiceMediaLibraryState): GarvaToTypeOption Secondary open, Primary closed. */
abstract class ChoiceMediaLibraryState
