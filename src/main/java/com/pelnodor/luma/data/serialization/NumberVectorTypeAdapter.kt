/*
 * Converts NumberVector to and from one JSON string of space-separated numbers in brackets.
 * Reading strips the brackets, splits on spaces and turns each token into the vector's element
 * type through the Gson context; writing joins the elements with NumberToStringFunction.
 */
package com.pelnodor.luma.data.serialization

import android.util.Log
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.pelnodor.luma.domain.entity.project.lumapackage.NumberVector
import app.interop.NumberToStringFunction
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

internal class NumberVectorTypeAdapter : JsonSerializer<NumberVector<*>?>, JsonDeserializer<NumberVector<*>?> {
    override fun deserialize(json: JsonElement?, typeOfT: Type, context: JsonDeserializationContext): NumberVector<*>? {
        // Anything other than a JSON primitive, including null, gives null.
        val str = (json as? JsonPrimitive)?.asString ?: return null

        try {
            // [1.0 2.0 3.0]
            // [1.0 2.0 3.0 4.0]
            val l = str.substring(1, str.length - 1)

            // The declared type must be parameterized, such as NumberVector<Float>, and its
            // argument picks the element type; a raw type throws ClassCastException.
            val type = (typeOfT as ParameterizedType).actualTypeArguments[0]

            // Blank tokens are dropped, so repeated spaces are accepted and "[]" gives an empty
            // vector.
            val strings = l.split(" ").filter(String::isNotBlank)
            val numbers = strings.map { context.deserialize<Number?>(JsonPrimitive(it), type) }

            return NumberVector(numbers)
        } catch (t: Throwable) {
            Log.e("Tomas", "error $str", t)
            // Rethrows after logging the bad input, so the caller still sees the failure.
            throw t
        }
    }

    override fun serialize(
        src: NumberVector<*>?, typeOfSrc: Type, context: JsonSerializationContext,
    ): JsonElement {
        src ?: return JsonNull.INSTANCE

        val str = src.joinToString(" ", "[", "]", transform = NumberToStringFunction.INSTANCE as (Number) -> CharSequence)
        return JsonPrimitive(str)
    }
}
