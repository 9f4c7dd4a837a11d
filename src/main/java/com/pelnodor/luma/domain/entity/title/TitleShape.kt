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
  /** The Java callers' default-argument call (AddLayerAction): bits 0 and 1 of [defaultsMask] keep the default id and name. */
  constructor(id: Int, name: String?, path: ShapePath, defaultsMask: Int, marker: Any?) :
    this(if (defaultsMask and 1 != 0) 0 else id, if (defaultsMask and 2 != 0 || name == null) "" else name, path)

  companion object
}
