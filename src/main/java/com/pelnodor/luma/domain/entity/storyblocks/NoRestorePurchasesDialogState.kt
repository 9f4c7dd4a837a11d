package com.pelnodor.luma.domain.entity.storyblocks

/** The dialog shown when there is no purchase to restore. */
sealed class NoRestorePurchasesDialogState {
    data object Opened : NoRestorePurchasesDialogState()

    data object Closed : NoRestorePurchasesDialogState()
}
