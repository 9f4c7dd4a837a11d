/*
 * Orders media assets by ascending start position, and equal starts compare as equal.
 */
package com.pelnodor.luma.domain.entity

private class PasteSingleTransitionStartComparator : Comparator<MediaAsset> {

    override fun compare(o1: MediaAsset, o2: MediaAsset) =
        compareValues(o1.startPosition, o2.startPosition)
}
