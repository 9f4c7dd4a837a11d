/*
 * Sealed open-or-closed state held as two stateless singletons.
 */
package com.pelnodor.luma.domain.entity.project.edit

sealed class EditProjectNotesState {
    object Open : EditProjectNotesState()

    object Closed : EditProjectNotesState()
}
