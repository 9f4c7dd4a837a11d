/*
 * Orders media assets from earliest to latest start position, and equal starts return zero.
 */
package com.pelnodor.luma.domain.entity

private class TransitionAssetStartComparator : Comparator<MediaAsset> {

    override fun compare(o1: MediaAsset, o2: MediaAsset): Int =
        compareValues(o1.startPosition, o2.startPosition)
}
