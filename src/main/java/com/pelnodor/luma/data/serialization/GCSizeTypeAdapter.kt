/*
 * Uses the same [width, height] array form as the float size adapter, but with integer components,
 * and null stays null in both directions.
 */
package com.pelnodor.luma.data.serialization

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.pelnodor.luma.domain.entity.project.lumapackage.GCSize
import java.lang.reflect.Type

internal class GCSizeTypeAdapter : JsonDeserializer<GCSize>, JsonSerializer<GCSize> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): GCSize? {
        return json?.run {
            val array = asJsonArray
            // asInt uses the number's intValue, so a fractional JSON number such as 2.7 is cut to
            // 2 rather than rejected.
            GCSize(array.first().asInt, array.last().asInt)
        }
    }

    override fun serialize(src: GCSize?, typeOfSrc: Type?, context: JsonSerializationContext): JsonElement {
        return src?.run { context.serialize(arrayOf(width, height)) } ?: JsonNull.INSTANCE
    }
}
