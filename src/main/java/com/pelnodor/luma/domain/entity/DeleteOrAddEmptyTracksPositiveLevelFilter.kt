/*
 * True only for tracks above level zero, so zero and negative levels fail.
 */
package com.pelnodor.luma.domain.entity

private object DeleteOrAddEmptyTracksPositiveLevelFilter : (LumaTrack) -> Boolean {

    override fun invoke(it: LumaTrack) = it.level > 0
}
