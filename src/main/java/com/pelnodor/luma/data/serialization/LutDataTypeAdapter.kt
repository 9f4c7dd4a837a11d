/*
 * Converts LumaProjectLutData so that an empty value becomes the number 0, a filled one becomes an
 * object with lutName, lutSize and lutData, and null stays null. Reading reverses this: any
 * primitive gives EMPTY and any object is read field by field.
 */
package com.pelnodor.luma.data.serialization

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.pelnodor.luma.domain.entity.project.lumapackage.LumaProjectLutData
import java.lang.reflect.Type

internal class LutDataTypeAdapter : JsonDeserializer<LumaProjectLutData?>, JsonSerializer<LumaProjectLutData?> {
    override fun deserialize(json: JsonElement, type: Type?, context: JsonDeserializationContext): LumaProjectLutData? {
        // Arrays and JsonNull reach the else branch and give null.
        return when (json) {
            is JsonPrimitive -> LumaProjectLutData.EMPTY
            is JsonObject -> {
                // lutName is required: a missing key throws on the cast of null, and a JSON null
                // value throws ClassCastException.
                val lutName = (json["lutName"] as JsonPrimitive).asString
                // A missing lutSize defaults to 0 and a missing lutData to an empty string, but an
                // explicit JSON null there still fails the cast.
                val lutSize = (json["lutSize"] as JsonPrimitive?)?.asInt ?: 0
                val lutData = (json["lutData"] as JsonPrimitive?)?.asString ?: ""
                LumaProjectLutData(lutName = lutName, lutSize = lutSize, lutData = lutData)
            }

            else -> null
        }
    }

    override fun serialize(data: LumaProjectLutData?, type: Type?, context: JsonSerializationContext): JsonElement {
        val nullElement = JsonNull.INSTANCE
        if (data == null) {
            return nullElement
        } else if (data.isEmpty()) {
            // Writing 0 makes the reader's primitive branch map the value back to EMPTY.
            return JsonPrimitive(0)
        } else {
            val jsonObject = JsonObject()
            // Null fields are added as explicit JsonNull, so they show up only when the outer
            // writer serializes nulls.
            jsonObject.add("lutName", data.lutName?.let { JsonPrimitive(it) } ?: nullElement)
            jsonObject.add("lutSize", data.lutSize?.let { JsonPrimitive(it) } ?: nullElement)
            jsonObject.add("lutData", data.lutData?.let { JsonPrimitive(it) } ?: nullElement)
            return jsonObject
        }
    }
}
