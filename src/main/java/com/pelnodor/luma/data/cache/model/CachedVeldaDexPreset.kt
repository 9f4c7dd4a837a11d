/*
 * Cached preset pairing an integer id (default 0) with a VeldaDex value.
 */
package com.pelnodor.luma.data.cache.model

import com.pelnodor.luma.domain.entity.veldadex.VeldaDex

class CachedVeldaDexPreset(
    val id: Int = 0,
    val veldaDex: VeldaDex,
)
