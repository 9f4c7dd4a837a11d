/*
 * Gson factory that collects the JSON names of fields carrying the Nullable annotation. It hands
 * those names to NullableFieldsTypeAdapter for any class that has at least one declared field
 * without the annotation.
 */
package com.pelnodor.luma.data.serialization

import annotations.Nullable
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Field

internal class NullableTypeAdapterFactory : TypeAdapterFactory {
    override fun <T : Any?> create(gson: Gson, type: TypeToken<T?>): TypeAdapter<T?>? {
        val declaredFields = type.rawType.declaredFields
        val fieldNames = declaredFields
            .filter { field -> field.declaredAnnotations.any { it is Nullable } }
            .map { it.fieldName }
        val allFieldNames = declaredFields.map { it.fieldName }
        // Only the class's own declared fields count, static ones included. When every field is
        // annotated, or there are none, null lets Gson try other factories; fields a (annotated)
        // and b give an adapter for [a].
        return if ((allFieldNames - fieldNames.toSet()).isEmpty()) {
            null
        } else {
            NullableFieldsTypeAdapter(gson, this, type, fieldNames)
        }
    }

    companion object {
        /**
         * A field's JSON name is the SerializedName value when present, otherwise the Java field
         * name.
         */
        val Field.fieldName: String
            get() {
                return declaredAnnotations
                    .filterIsInstance<SerializedName>()
                    .firstOrNull()
                    ?.value
                    ?: name
            }
    }
}
