/*
 * Sealed hierarchy of three singleton exceptions, so a when over TransitionInsertException can be
 * exhaustive and each case is matched by identity.
 */
package com.pelnodor.luma.domain.exception

sealed class TransitionInsertException : Exception() {

    object NotEnoughMediaAException : TransitionInsertException()
    object NotEnoughMediaBException : TransitionInsertException()
    object NotEnoughMediaABException : TransitionInsertException()
}
