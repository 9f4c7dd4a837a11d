/*
 * Gson factory that sends each type with sealed subclasses to the sealed-class adapter from
 * BaseGsonRoomConverter and leaves every other type to the next matching adapter in Gson.
 */
package com.pelnodor.luma.data.datastore.exportsettings

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.pelnodor.luma.data.cache.converter.base.BaseGsonRoomConverter

class SealedClassAdapterFactory : TypeAdapterFactory {
    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        val kClass = type.rawType.kotlin

        // Sealed classes get the sealed class adapter, everything else the default one
        return if (kClass.sealedSubclasses.any()) {
            (BaseGsonRoomConverter.SealedClassTypeAdapter<T>(kClass, gson) as TypeAdapter<T>)
        } else {
            // Passing this factory to getDelegateAdapter skips it during lookup, so Gson doesn't
            // route the type back here.
            gson.getDelegateAdapter(this, type)
        }
    }
}
