package com.pelnodor.luma.domain.entity.storyblocks

/** The "no purchases to restore" dialog of the stock library. */
sealed class NoRestorePurchasesDialogState {

    data object Opened : NoRestorePurchasesDialogState()

    data object Closed : NoRestorePurchasesDialogState()
}
