/*
 * Reads path elements from JSON objects tagged by a type string, choosing MoveTo, LineTo,
 * QuadraticCurveTo, CubeCurveTo or ClosePath and passing each its coordinates. Writing hands the
 * element back to the Gson context.
 */
package com.pelnodor.luma.data.serialization

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.pelnodor.luma.domain.entity.title.ShapePath
import java.lang.reflect.Type

internal class ShapePathElementTypeAdapter : JsonSerializer<ShapePath.Element?>, JsonDeserializer<ShapePath.Element?> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): ShapePath.Element? {
        if (json is JsonNull) return null
        val jsonObject = json.asJsonObject
        // A missing type key throws on asString, while an unknown type string returns null.
        // Coordinates are passed in the order x, y, x1, y1, x2, y2, and any missing one throws.
        when (jsonObject["type"].asString) {
            "quadraticCurveTo" -> return ShapePath.Element.QuadraticCurveTo(
                jsonObject["x"].asDouble,
                jsonObject["y"].asDouble,
                jsonObject["x1"].asDouble,
                jsonObject["y1"].asDouble,
            )

            "cubeCurveTo" -> return ShapePath.Element.CubeCurveTo(
                jsonObject["x"].asDouble,
                jsonObject["y"].asDouble,
                jsonObject["x1"].asDouble,
                jsonObject["y1"].asDouble,
                jsonObject["x2"].asDouble,
                jsonObject["y2"].asDouble,
            )

            "lineTo" -> return ShapePath.Element.LineTo(
                jsonObject["x"].asDouble,
                jsonObject["y"].asDouble
            )

            "moveTo" -> return ShapePath.Element.MoveTo(
                jsonObject["x"].asDouble,
                jsonObject["y"].asDouble,
            )

            "closePath" -> return ShapePath.Element.ClosePath
            else -> return null
        }
    }

    override fun serialize(src: ShapePath.Element?, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        // The context looks up an adapter by the element's runtime subclass, which does not match
        // the adapter registered for ShapePath.Element, so this method is not called again and the
        // output holds the subclass's own fields.
        return src?.run { context.serialize(this) ?: JsonNull.INSTANCE } ?: JsonNull.INSTANCE
    }
}
