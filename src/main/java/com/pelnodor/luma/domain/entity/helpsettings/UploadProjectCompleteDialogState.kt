package com.pelnodor.luma.domain.entity.helpsettings

/** The dialog shown when a project upload for support has finished. */
sealed class UploadProjectCompleteDialogState {
    data object Opened : UploadProjectCompleteDialogState()

    data object Closed : UploadProjectCompleteDialogState()
}
