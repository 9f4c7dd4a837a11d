/*
 * Immutable cached record holding a list of float points for one asset id, plus an offset, a trim
 * position and two boolean flags.
 */
package com.pelnodor.luma.data.cache.model.project

data class CachedAudioOscillogram(
    val id: Long,
    val assetId: Int,
    val points: List<Float>,
    val offset: Long,
    val trimPosition: Long,
    val isExactGrabbing: Boolean,
    val isToggled: Boolean
) {
    companion object {
        const val KEY_ASSET_ID = "asset_id"
    }
}
