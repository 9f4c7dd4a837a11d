/*
 * Describes a title image by id, name, path and custom flag.
 */
package com.pelnodor.luma.domain.entity.title

import java.io.Serializable

data class TitleImage(
    val id: Int = 0,
    val name: String = "",
    val path: String = "",
    val isCustom: Boolean = false,
) : Serializable
