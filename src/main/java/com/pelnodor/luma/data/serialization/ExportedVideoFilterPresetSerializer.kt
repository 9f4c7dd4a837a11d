/*
 * Turns every StreamAttributes value into an empty JSON object, whatever fields it holds, so none
 * of its data reaches the output; there is no reading side.
 */
package com.pelnodor.luma.data.serialization

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.pelnodor.luma.domain.entity.project.lumapackage.StreamAttributes
import java.lang.reflect.Type

internal class ExportedVideoFilterPresetSerializer : JsonSerializer<StreamAttributes> {
    override fun serialize(src: StreamAttributes, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        return JsonObject() // must be empty
    }
}
