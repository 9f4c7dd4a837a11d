/*
 * True only for media assets whose id equals zero.
 */
package com.pelnodor.luma.domain.entity

private object NormalizeZeroIdFilter : (MediaAsset) -> Boolean {

    override fun invoke(it: MediaAsset) = it.id == 0
}
