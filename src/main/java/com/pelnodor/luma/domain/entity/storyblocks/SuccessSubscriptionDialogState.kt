/*
 * Models whether the subscription-success dialog is open, using exactly two singleton states.
 */
package com.pelnodor.luma.domain.entity.storyblocks

sealed class SuccessSubscriptionDialogState {
    object Opened : SuccessSubscriptionDialogState()
    object Closed : SuccessSubscriptionDialogState()
}
