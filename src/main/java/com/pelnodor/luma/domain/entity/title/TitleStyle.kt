/*
 * Describes a title's look as one value made of face, edge, shadow and scale groups, each a nested
 * data class with its own defaults. Every class here is Serializable, so a whole style serializes
 * together. createNew derives a custom style from an existing one.
 */
package com.pelnodor.luma.domain.entity.title

import java.io.Serializable

data class TitleStyle(
  val id: Int = 0,
  val name: String = "",
  val isCustom: Boolean = false,
  val faceAttributes: FaceAttributes = FaceAttributes(),
  val edgeAttributes: EdgeAttributes = EdgeAttributes(),
  val shadowAttributes: ShadowAttributes = ShadowAttributes(),
  val scaleAttributes: ScaleAttributes = ScaleAttributes()
) : Serializable {

  data class FaceAttributes(
    val color: Int = 0xFFFFFF,
    val opacity: Int = 100
  ) : Serializable {
    companion object
  }

  data class EdgeAttributes(
    val color: Int = 0xFF000000.toInt(),
    val opacity: Int = 0,
    val width: Int = 0
  ) : Serializable {
    companion object
  }

  data class ShadowAttributes(
    val color: Int = 0xFF000000.toInt(),
    val opacity: Int = 50,
    val angleDegress: Float = 315F,
    val distance: Int = 0,
    val blur: Int = 0,
    var isManualDistance: Boolean = false
  ) : Serializable {
    companion object
  }

  data class ScaleAttributes(
    val rotationDegress: Float = 0.0f,
    val scalePercent: Float = 100.0f,
    val scaleXPercent: Float = 100.0f,
    val scaleYPercent: Float = 100.0f
  ) : Serializable {
    companion object
  }

  /**
   * Data class copy reuses the same nested attribute objects, so the new style shares its
   * ShadowAttributes, whose isManualDistance is mutable, with this one.
   */
  fun createNew(name: String): TitleStyle {
    return this.copy(id = 0, name = name, isCustom = true)
  }
}
