/*
 * Defines a fixed set of serializable color tag singletons, each carrying an integer id and a name
 * string, and maps a name back to its singleton.
 */
package com.pelnodor.luma.domain.entity.project.color

import java.io.Serializable

sealed class ColorTag(
        val id: Int,
        val name: String
) : Serializable {
    object Purple: ColorTag(id = 1, name = "01-purple")
    object Blue: ColorTag(id = 2, name = "02-blue")
    object Green: ColorTag(id = 3, name = "03-green")
    object Yellow: ColorTag(id = 4, name = "04-yellow")
    object Orange: ColorTag(id = 5, name = "05-orange")
    object Red: ColorTag(id = 6, name = "06-red")
    object White: ColorTag(id = 0, name = "")


    companion object {

        fun fromName(name: String) : ColorTag {
            val type = ColorTag::class
            // Uses Kotlin reflection to walk the sealed subclasses and returns the first object
            // instance whose name matches exactly; if no name matches, it returns White.
            type.sealedSubclasses.forEach {
                val objectType = it.objectInstance
                if (objectType != null && objectType.name == name) {
                    return objectType
                }
            }
            return White
        }
    }
}
