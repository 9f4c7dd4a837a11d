/*
 * Converts java.util.Date to and from whole-second UTC strings that end in a literal Z. Reading
 * and writing share one formatter, so every call works through the same mutable SimpleDateFormat.
 */
package com.pelnodor.luma.data.serialization

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class ISO8601DateTypeAdapter : JsonSerializer<Date>, JsonDeserializer<Date> {
    /**
     * The Z is quoted, so it is matched as a literal character and offsets are never parsed;
     * setting UTC makes that literal match the times written and read.
     */
    private val dateFormat: SimpleDateFormat =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }

    @Throws(JsonParseException::class)
    override fun deserialize(
        json: JsonElement, typeOfT: Type, context: JsonDeserializationContext
    ): Date? {
        // A number primitive is read through asString and fails in parse with ParseException,
        // while objects and arrays get JsonParseException.
        if (json is JsonPrimitive) return if (json.isJsonNull) null else dateFormat.parse(json.asString)
        throw JsonParseException("The date should be a string value!")
    }

    override fun serialize(element: Date?, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        // The pattern stops at seconds, so milliseconds are lost on write and a round trip
        // truncates the Date.
        return element?.run { dateFormat.format(this) }?.let { JsonPrimitive(it) } ?: JsonNull.INSTANCE
    }
}
