package com.pelnodor.luma.domain.entity

import java.io.Serializable

/**
 * Effects copied from a clip for pasting onto others, with the copied clip's actual duration
 * (ms), which the effect times are relative to. (The paste helper stands in CopiedEffects.kt.)
 */
data class CopiedEffects(
    val duration: Long,
    val effectList: List<Effect>,
) : Serializable {
    val mediaAssetOrigActualDurationMs: Long get() = duration
}
