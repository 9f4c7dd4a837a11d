/*
 * Orders tracks by level from highest to lowest by swapping the compared arguments.
 */
package com.pelnodor.luma.domain.entity

private class DeleteOrAddEmptyTracksDescendingComparator : Comparator<LumaTrack> {

    override fun compare(o1: LumaTrack, o2: LumaTrack) = compareValues(o2.level, o1.level)
}
