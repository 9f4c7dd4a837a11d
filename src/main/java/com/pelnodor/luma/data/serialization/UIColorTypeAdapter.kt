/*
 * Converts UIColor to and from one JSON string of four space-separated floats, so the output of
 * serialize reads back through deserialize into the same components.
 */
package com.pelnodor.luma.data.serialization

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.pelnodor.luma.domain.entity.project.lumapackage.UIColor
import java.lang.reflect.Type

class UIColorTypeAdapter : JsonDeserializer<UIColor>, JsonSerializer<UIColor> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): UIColor {
        val value = json.asString
        // Components are "red green blue alpha"; missing or invalid ones fall back to defaults
        val components = value.split(" ").map { it.toFloatOrNull() }
        return UIColor(
            components.getOrNull(0) ?: 0f,
            components.getOrNull(1) ?: 0f,
            components.getOrNull(2) ?: 0f,
            components.getOrNull(3) ?: 1f
        )
    }

    override fun serialize(src: UIColor, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        val valueString = "${src.red} ${src.green} ${src.blue} ${src.alpha}"
        return JsonPrimitive(valueString)
    }

}
