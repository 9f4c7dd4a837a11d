/*
 * Converts GCRect to and from a nested JSON array, [[x, y], [width, height]]. Reading takes only
 * the first and last element at each level, so middle entries are ignored and a one-element pair
 * gives the same value twice.
 */
package com.pelnodor.luma.data.serialization

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.pelnodor.luma.domain.entity.project.lumapackage.GCPoint
import com.pelnodor.luma.domain.entity.project.lumapackage.GCRect
import com.pelnodor.luma.domain.entity.project.lumapackage.GCSizeF
import java.lang.reflect.Type

internal class GCRectTypeAdapter : JsonDeserializer<GCRect>, JsonSerializer<GCRect> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): GCRect {
        // Throws IllegalStateException if the element is not an array; an empty array or pair
        // makes first() throw NoSuchElementException.
        val array = json.asJsonArray
        val originArray = array.first().asJsonArray
        val origin = GCPoint(
            originArray.first().asFloat,
            originArray.last().asFloat
        )
        val sizeArray = array.last().asJsonArray
        val size = GCSizeF(
            sizeArray.first().asFloat,
            sizeArray.last().asFloat
        )
        return GCRect(origin, size)
    }

    override fun serialize(src: GCRect, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        val array = arrayOf(
            arrayOf(src.origin.x, src.origin.y),
            arrayOf(src.size.width, src.size.height),
        )
        // Serializing through the context lets Gson write the boxed numbers, so origin (1, 2) and
        // size (3, 4) come out shaped as [[1, 2], [3, 4]].
        return context.serialize(array)
    }
}
