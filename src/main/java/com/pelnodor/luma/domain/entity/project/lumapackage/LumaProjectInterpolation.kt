package com.pelnodor.luma.domain.entity.project.lumapackage

import com.google.gson.annotations.SerializedName

/**
 * Contains interpolation data.
 */
data class LumaProjectInterpolation(
  /* Interpolation type. */
  @SerializedName(value = "type")
  val type: Int = 0,
  /* Out interpolation control point.*/
  @SerializedName(value = "controlPointOut")
  val controlPointOut: List<Float> = listOf(0f, 0f),
  /* In interpolation control point. */
  @SerializedName(value = "controlPointIn")
  val controlPointIn: List<Float> = listOf(1f, 1f),
)
