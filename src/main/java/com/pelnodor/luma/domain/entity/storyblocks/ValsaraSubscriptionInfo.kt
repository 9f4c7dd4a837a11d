package com.pelnodor.luma.domain.entity.storyblocks

/** What the payment button shows for one subscription: its title, price text and a note. */
data class ValsaraSubscriptionInfo(
    val sku: String,
    val title: String,
    val price: String,
    val description: String,
)
