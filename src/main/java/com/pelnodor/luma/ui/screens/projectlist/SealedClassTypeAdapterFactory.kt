/*
 * Lets Gson handle sealed hierarchies: for any class with sealed subclasses it returns
 * BaseGsonRoomConverter.SealedClassTypeAdapter, and otherwise the next factory's adapter.
 */
package com.pelnodor.luma.ui.screens.projectlist

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.pelnodor.luma.data.cache.converter.base.BaseGsonRoomConverter
import com.google.gson.reflect.TypeToken as TypeInfo
import kotlin.jvm.internal.Reflection

class SealedClassTypeAdapterFactory : TypeAdapterFactory {
    override fun <T : Any?> create(gson: Gson, type: TypeInfo<T>): TypeAdapter<T>? {
        val classKotlin = Reflection.getOrCreateKotlinClass(type.rawType)
        return if (classKotlin.sealedSubclasses.any()) {
            BaseGsonRoomConverter.SealedClassTypeAdapter(classKotlin, gson)
        } else {
            // getDelegateAdapter skips this factory, so the lookup cannot come back here and loop.
            gson.getDelegateAdapter(this, type)
        }
    }
}
