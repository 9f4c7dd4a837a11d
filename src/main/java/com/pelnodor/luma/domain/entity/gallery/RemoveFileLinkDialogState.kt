package com.pelnodor.luma.domain.entity.gallery

/** The dialog that asks whether to remove the link to a linked folder. */
sealed class RemoveFileLinkDialogState {
    data object Closed : RemoveFileLinkDialogState()

    data class Opened(val folder: GalleryMediaModel.GalleryFolderModel) : RemoveFileLinkDialogState()
}
