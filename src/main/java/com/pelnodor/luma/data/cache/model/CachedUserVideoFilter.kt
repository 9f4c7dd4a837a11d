/*
 * Groups a named user video filter with its VideoFilter list and keyframe schemes; as a plain
 * class, instances compare by identity.
 */
package com.pelnodor.luma.data.cache.model

import com.pelnodor.luma.domain.entity.filters.video.VideoFilter
import com.pelnodor.luma.domain.entity.filters.video.VideoKeyframesScheme

class CachedUserVideoFilter(
    val id: Int,
    val name: String,
    val videoFilterList: List<VideoFilter>,
    val videoKeyframesScheme: List<VideoKeyframesScheme>,
)
