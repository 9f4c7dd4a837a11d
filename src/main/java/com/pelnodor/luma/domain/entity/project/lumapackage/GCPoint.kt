/*
 * A point with float x and y, used as a rectangle's origin.
 */
package com.pelnodor.luma.domain.entity.project.lumapackage

import java.io.Serializable

data class GCPoint(
    val x: Float,
    val y: Float,
) : Serializable
