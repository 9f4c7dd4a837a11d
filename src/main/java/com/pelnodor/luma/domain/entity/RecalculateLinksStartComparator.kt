/*
 * Orders media assets by start position with the earliest first, and equal starts tie.
 */
package com.pelnodor.luma.domain.entity

class RecalculateLinksStartComparator : Comparator<MediaAsset> {

    override fun compare(o1: MediaAsset, o2: MediaAsset) =
        compareValues(o1.startPosition, o2.startPosition)
}
