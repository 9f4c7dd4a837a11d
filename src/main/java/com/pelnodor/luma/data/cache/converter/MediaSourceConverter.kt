/*
 * Lets Room store a MainMediaSource as a JSON string, serialized and parsed by the inherited gson
 * with a type token for MainMediaSource.
 */
package com.pelnodor.luma.data.cache.converter

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import com.pelnodor.luma.data.cache.converter.base.BaseGsonRoomConverter
import com.pelnodor.luma.domain.entity.gallery.media.MainMediaSource
import java.lang.reflect.Type

class MediaSourceConverter : BaseGsonRoomConverter() {

    private val mainMediaSourceToken: Type = object : TypeToken<MainMediaSource>() {}.type

    @TypeConverter
    fun fromMediaSource(value: MainMediaSource): String = gson.toJson(value, mainMediaSourceToken)

    /**
     * There is no fallback here, so malformed JSON makes gson throw and the exception reaches the
     * Room read.
     */
    @TypeConverter
    fun toMediaSource(value: String): MainMediaSource =
        gson.fromJson(value, mainMediaSourceToken) as MainMediaSource
}
