/*
 * Lets Room store a Map<String, String> as a JSON object string via the inherited gson.
 */
package com.pelnodor.luma.data.cache.converter

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import com.pelnodor.luma.data.cache.converter.base.BaseGsonRoomConverter

class StringMapConverter : BaseGsonRoomConverter() {

    @TypeConverter
    fun fromString(value: String): Map<String, String> {
        // Built on every call; it gives gson the key and value types that erasure drops.
        val mapType = object : TypeToken<Map<String, String>>() {}.type
        return gson.fromJson(value, mapType)
    }

    @TypeConverter
    fun fromStringMap(map: Map<String, String>): String {
        return gson.toJson(map)
    }
}
