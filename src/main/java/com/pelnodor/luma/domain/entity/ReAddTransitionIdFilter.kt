/*
 * True for any asset whose id matches the given transition's id, whatever the asset's type.
 */
package com.pelnodor.luma.domain.entity

private class ReAddTransitionIdFilter(
    private val transition: MediaAsset.Transition
) : (MediaAsset) -> Boolean {

    override fun invoke(it: MediaAsset): Boolean = it.id == transition.id
}
