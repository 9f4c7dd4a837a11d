package com.pelnodor.luma.domain.entity.project.lumapackage

import java.io.Serializable

/** A size in whole pixels, as in the project package (written as [width, height]). */
data class GCSize(
    val width: Int,
    val height: Int,
) : Serializable
