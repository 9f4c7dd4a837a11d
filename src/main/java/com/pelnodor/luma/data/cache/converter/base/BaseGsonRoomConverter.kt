package com.pelnodor.luma.data.cache.converter.base

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.lang.reflect.Modifier
import kotlin.reflect.KClass

/**
 * Base of the Room type converters that store values as JSON text. Its [gson] writes a value of a
 * sealed class with the name of its concrete class, so it reads back as the same subclass, and an
 * object reads back as the object itself.
 */
abstract class BaseGsonRoomConverter {

    protected val gson: Gson = GsonBuilder()
        .registerTypeAdapterFactory(SealedFactory())
        .create()

    /**
     * Writes `{"type": <class name>, "data": <value>}`. An object (a class with a static INSTANCE)
     * is read back as that instance; other classes are read with Gson's adapter for the class.
     */
    class SealedClassTypeAdapter<T>(private val kClass: KClass<*>, private val gson: Gson) : TypeAdapter<T>() {

        override fun write(out: JsonWriter, value: T?) {
            if (value == null) {
                out.nullValue()
                return
            }
            val valueClass = (value as Any).javaClass
            out.beginObject()
            out.name(KEY_TYPE).value(valueClass.name)
            out.name(KEY_DATA)
            @Suppress("UNCHECKED_CAST")
            (gson.getAdapter(valueClass) as TypeAdapter<Any>).write(out, value)
            out.endObject()
        }

        @Suppress("UNCHECKED_CAST")
        override fun read(reader: JsonReader): T? {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull()
                return null
            }
            var valueClass: Class<*>? = null
            var result: Any? = null
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    KEY_TYPE -> valueClass = Class.forName(reader.nextString())
                    KEY_DATA -> {
                        val cls = valueClass ?: throw IllegalStateException("No type before data for ${kClass.java.name}")
                        val instance = objectInstance(cls)
                        if (instance != null) {
                            reader.skipValue()
                            result = instance
                        } else {
                            result = gson.getAdapter(cls).read(reader)
                        }
                    }
                    else -> reader.skipValue()
                }
            }
            reader.endObject()
            if (result == null && valueClass != null) result = objectInstance(valueClass)
            return result as T?
        }
    }

    private class SealedFactory : TypeAdapterFactory {
        override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
            val raw = type.rawType
            return if (isSealedBase(raw)) SealedClassTypeAdapter(raw.kotlin, gson) else null
        }
    }

    companion object {
        private const val KEY_TYPE = "type"
        private const val KEY_DATA = "data"

        /** An abstract class with nested subclasses of its own, as a Kotlin sealed class is built. */
        private fun isSealedBase(cls: Class<*>): Boolean =
            !cls.isInterface && Modifier.isAbstract(cls.modifiers) && !cls.isPrimitive &&
                !cls.name.startsWith("java.") && !cls.name.startsWith("kotlin.") &&
                cls.declaredClasses.any { it != cls && cls.isAssignableFrom(it) }

        private fun objectInstance(cls: Class<*>): Any? = try {
            val field = cls.getDeclaredField("INSTANCE")
            if (Modifier.isStatic(field.modifiers) && field.type == cls) field.get(null) else null
        } catch (e: NoSuchFieldException) {
            null
        }
    }
}
