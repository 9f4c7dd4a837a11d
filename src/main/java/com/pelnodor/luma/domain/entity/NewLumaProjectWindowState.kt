package com.pelnodor.luma.domain.entity

/** The new-project window, open with the settings it proposes. */
sealed class NewLumaProjectWindowState {
    data object Close : NewLumaProjectWindowState()

    data class Open(val newProjectState: NewProjectState) : NewLumaProjectWindowState()
}
