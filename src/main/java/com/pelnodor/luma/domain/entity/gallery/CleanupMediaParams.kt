/*
 * Pairs a CleanupMediaProvider with the Long size of removed media.
 */
package com.pelnodor.luma.domain.entity.gallery

import com.pelnodor.luma.domain.entity.helpsettings.CleanupMediaProvider

data class CleanupMediaParams(
    val provider: CleanupMediaProvider,
    val removedMediaSizeKb: Long
)
