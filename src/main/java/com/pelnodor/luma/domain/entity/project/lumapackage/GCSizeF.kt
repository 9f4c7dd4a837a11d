package com.pelnodor.luma.domain.entity.project.lumapackage

import java.io.Serializable

/** A size with fractional parts (normalised sizes such as a crop of 1.0 x 1.0). */
data class GCSizeF(
    val width: Float,
    val height: Float,
) : Serializable
