package com.pelnodor.luma.domain.entity.storyblocks

/** The stock-library subscription window: open with the plans on offer, or closed. */
sealed class ValsaraPaymentWindowState {

    data class Opened(val valsaraSubscriptions: ValsaraSubscriptions) : ValsaraPaymentWindowState()

    data object Closed : ValsaraPaymentWindowState()
}
