/*
 * Matches any asset that has the removed asset's id, comparing ids only and not identity.
 */
package com.pelnodor.luma.domain.entity

private class RemoveClipIdFilter(
    private val removedAsset: MediaAsset
) : (MediaAsset) -> Boolean {

    override fun invoke(it: MediaAsset): Boolean = it.id == removedAsset.id
}
