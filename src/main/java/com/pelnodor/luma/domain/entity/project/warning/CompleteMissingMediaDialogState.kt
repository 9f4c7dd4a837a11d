/*
 * Dialog state is either the Closed singleton or Open with found and missing media counts.
 */
package com.pelnodor.luma.domain.entity.project.warning

sealed class CompleteMissingMediaDialogState {

    object Closed : CompleteMissingMediaDialogState()

    data class Open(
        val foundMedia: Int,
        val missingMedias: Int
    ) : CompleteMissingMediaDialogState()
}
