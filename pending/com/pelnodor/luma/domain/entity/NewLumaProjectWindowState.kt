package com.pelnodor.luma.domain.entity

/** The new-project window of the project list: open with its settings, or closed. */
sealed class NewLumaProjectWindowState {

    data class Open(val newProjectState: NewProjectState) : NewLumaProjectWindowState()

    data object Close : NewLumaProjectWindowState()
}
