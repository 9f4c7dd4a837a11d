package com.pelnodor.luma.domain.entity.gallery

/** The "remove link to folder" dialog: open for one linked [Opened.folder], or closed. */
sealed class RemoveFileLinkDialogState {

    data class Opened(val folder: GalleryMediaModel.GalleryFolderModel) : RemoveFileLinkDialogState()

    data object Closed : RemoveFileLinkDialogState()
}
