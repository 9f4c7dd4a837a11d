/*
 * Three stateless singleton states, so an exhaustive when must handle ProjectAlreadyExists besides
 * Open and Closed.
 */
package com.pelnodor.luma.domain.entity.project.edit

sealed class EditProjectNameState {
    object Open : EditProjectNameState()

    object Closed : EditProjectNameState()

    object ProjectAlreadyExists : EditProjectNameState()
}
