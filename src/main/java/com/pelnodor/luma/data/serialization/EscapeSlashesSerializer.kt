/*
 * Writes nullable strings to JSON with two backslash characters put before each slash, and writes
 * a null string as JSON null.
 */
package com.pelnodor.luma.data.serialization

import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

internal class EscapeSlashesSerializer : JsonSerializer<String?> {
    override fun serialize(src: String?, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        if (src != null) {
            // Each "/" becomes backslash, backslash, slash, so "a/b" becomes a\\/b; the JSON
            // writer then escapes those backslashes again.
            return JsonPrimitive(src.replace("/", "\\\\/"))
        }
        return JsonNull.INSTANCE
    }
}
