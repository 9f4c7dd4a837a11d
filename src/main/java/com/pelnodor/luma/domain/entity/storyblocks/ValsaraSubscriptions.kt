/*
 * Pairs monthly and yearly subscription info with a boolean store flag.
 */
package com.pelnodor.luma.domain.entity.storyblocks

data class ValsaraSubscriptions(
    val monthlySubscriptionInfo: ValsaraSubscriptionInfo,
    val yearlySubscriptionInfo: ValsaraSubscriptionInfo,
    val isGalaxyStore: Boolean
)
