package com.pelnodor.luma.domain.entity.title

import java.io.Serializable

/**
 * All fields have defaults, so an empty shape can be built with no arguments.
 */
data class TitleShape(
  val id: Int = 0,
  val name: String = "",
  val path: ShapePath = ShapePath(),
) : Serializable {
  companion object
}
