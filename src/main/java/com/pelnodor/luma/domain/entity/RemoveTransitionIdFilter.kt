/*
 * Matches media assets whose id equals the given transition id, without checking the asset's type.
 */
package com.pelnodor.luma.domain.entity

class RemoveTransitionIdFilter(private val transitionId: Int) : (MediaAsset) -> Boolean {

    override fun invoke(it: MediaAsset) = it.id == transitionId
}
