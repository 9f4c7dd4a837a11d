/*
 * Wraps Gson's normal adapter for a type so that listed fields are left out of the output when
 * null, while every other null field is forced into the output. Reading goes straight to the
 * normal adapter.
 */
package com.pelnodor.luma.data.serialization

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

internal class NullableFieldsTypeAdapter<T>(
    gson: Gson,
    factory: NullableTypeAdapterFactory,
    type: TypeToken<T?>,
    private val fieldNames: List<String>,
) : TypeAdapter<T?>() {
    /**
     * getDelegateAdapter skips the given factory, so Gson does not hand back this same adapter and
     * recurse without end.
     */
    private val delegate = gson.getDelegateAdapter(factory, type)
    private val jsonElementAdapter = gson.getAdapter(JsonElement::class.java)

    override fun read(reader: JsonReader): T? = delegate.read(reader)

    override fun write(writer: JsonWriter, value: T?) {
        // A tree writer keeps nulls, so the tree holds every null field; values that are not
        // objects, such as null, go to the delegate unchanged.
        val jsonObject = delegate.toJsonTree(value) as? JsonObject
        if (jsonObject != null) {
            val jsonObjectOutput = jsonObject.asJsonObject
            // Keys are serialized names, so fieldNames [a] and the tree {a: null, b: null, c: 1}
            // leave {b: null, c: 1}.
            fieldNames.filter { jsonObjectOutput[it] is JsonNull }.forEach(jsonObjectOutput::remove)
            val serializeNulls = writer.serializeNulls
            // Forcing serializeNulls keeps the nulls that remain; the old setting is put back
            // afterwards, but only if the write returns normally.
            writer.serializeNulls = true
            jsonElementAdapter.write(writer, jsonObjectOutput)
            writer.serializeNulls = serializeNulls
        } else {
            delegate.write(writer, value)
        }
    }
}
