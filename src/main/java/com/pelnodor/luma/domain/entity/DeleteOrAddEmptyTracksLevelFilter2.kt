package com.pelnodor.luma.domain.entity

import kotlin.jvm.internal.Ref

// Matches tracks on the level currently held by the shared counter.
private class DeleteOrAddEmptyTracksLevelFilter2(
    private val i: Ref.IntRef
) : (LumaTrack) -> Boolean {

    /**
     * Reads the counter on each call, so results change as the shared value moves.
     */
    override fun invoke(it: LumaTrack) = it.level == i.element
}
