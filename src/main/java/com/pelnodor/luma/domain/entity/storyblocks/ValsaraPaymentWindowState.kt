package com.pelnodor.luma.domain.entity.storyblocks

/** The stock library's subscription window, open with the offers it shows. */
sealed class ValsaraPaymentWindowState {
    data object Closed : ValsaraPaymentWindowState()

    data class Opened(val valsaraSubscriptions: ValsaraSubscriptions) : ValsaraPaymentWindowState()
}
