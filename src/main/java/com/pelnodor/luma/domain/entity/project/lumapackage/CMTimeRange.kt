/*
 * A time span in the project package: a start plus a duration.
 */
package com.pelnodor.luma.domain.entity.project.lumapackage

import java.io.Serializable

data class CMTimeRange(
    val start: CMTime,
    val duration: CMTime,
) : Serializable
