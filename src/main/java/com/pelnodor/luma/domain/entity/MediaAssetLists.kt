package com.pelnodor.luma.domain.entity

/** Puts [newAsset] in place of the asset with [oldAsset]'s id; the list is unchanged when no asset has that id. */
fun MutableList<MediaAsset>.replaceById(oldAsset: MediaAsset, newAsset: MediaAsset) {
    val index = indexOfFirst { it.id == oldAsset.id }
    if (index >= 0) set(index, newAsset)
}
