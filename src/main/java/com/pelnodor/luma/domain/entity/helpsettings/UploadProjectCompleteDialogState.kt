package com.pelnodor.luma.domain.entity.helpsettings

/** The "project upload complete" dialog of the project list. */
sealed class UploadProjectCompleteDialogState {

    data object Opened : UploadProjectCompleteDialogState()

    data object Closed : UploadProjectCompleteDialogState()
}
