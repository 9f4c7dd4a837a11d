/*
 * Sealed dialog state; only the opened case carries a project id, closed holds nothing.
 */
package com.pelnodor.luma.domain.entity.project.delete

sealed class DeleteProjectDialogState {
    data class Opened(val projectId: Long) : DeleteProjectDialogState()

    object Closed : DeleteProjectDialogState()
}
