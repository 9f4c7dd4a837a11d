/*
 * Lets Room store a ShapePath as a JSON string through a Gson built here instead of the one from
 * the base class.
 */
package com.pelnodor.luma.data.cache.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.pelnodor.luma.data.serialization.ShapePathElementTypeAdapter
import com.pelnodor.luma.domain.entity.title.ShapePath

class ShapePathConverter {

    /**
     * Registering the adapter for ShapePath.Element makes both decode and encode handle elements
     * through ShapePathElementTypeAdapter.
     */
    val gson: Gson =
        GsonBuilder().apply { registerTypeAdapter(ShapePath.Element::class.java, ShapePathElementTypeAdapter()) }
            .create()

    @TypeConverter
    fun decode(value: String): ShapePath = gson.fromJson(value, ShapePath::class.java)

    @TypeConverter
    fun encode(value: ShapePath): String = gson.toJson(value)
}
