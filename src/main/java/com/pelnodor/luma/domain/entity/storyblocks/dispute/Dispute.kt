/*
 * Holds one dispute's parties, contact email, disputed URL and stock item id as a value with
 * generated equality.
 */
package com.pelnodor.luma.domain.entity.storyblocks.dispute

data class Dispute(
    val disputerName: String,
    val disputedUrl: String,
    val disputeEmail: String,
    val claimantName: String,
    val stockItemId: Int
)
