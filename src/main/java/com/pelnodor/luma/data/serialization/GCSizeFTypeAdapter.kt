/*
 * Converts GCSizeF to and from a two-element JSON array [width, height] of floats, turning null
 * into null in both directions.
 */
package com.pelnodor.luma.data.serialization

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.pelnodor.luma.domain.entity.project.lumapackage.GCSizeF
import java.lang.reflect.Type

internal class GCSizeFTypeAdapter : JsonDeserializer<GCSizeF>, JsonSerializer<GCSizeF> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): GCSizeF? {
        // Reads only the first and last elements, so [3.5, 7] gives width 3.5 and height 7.0, and
        // any middle entries are dropped.
        return json?.run {
            val array = asJsonArray
            GCSizeF(
                array.first().asFloat, array.last().asFloat,
            )
        }
    }

    override fun serialize(src: GCSizeF?, typeOfSrc: Type?, context: JsonSerializationContext): JsonElement {
        return src?.run { context.serialize(arrayOf(width, height)) } ?: JsonNull.INSTANCE
    }
}
