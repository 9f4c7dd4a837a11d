/*
 * The four states a billing flow can report, from none to subscribed.
 */
package com.pelnodor.luma.domain.entity.storyblocks

enum class BillingFlowProgress {
    None,
    InProgress,
    Completed,
    Subscribed,
}
