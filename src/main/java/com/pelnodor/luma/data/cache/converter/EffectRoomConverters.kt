/*
 * Lets Room store an Effect as a JSON column, writing and reading it with the gson instance
 * inherited from BaseGsonRoomConverter and a TypeToken that fixes the target type to Effect.
 */
package com.pelnodor.luma.data.cache.converter

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import com.pelnodor.luma.data.cache.converter.base.BaseGsonRoomConverter
import com.pelnodor.luma.domain.entity.Effect
import java.lang.reflect.Type

class EffectRoomConverters : BaseGsonRoomConverter() {

    private val token: Type = object : TypeToken<Effect>() {}.type

    @TypeConverter
    fun fromEffect(value: Effect): String = gson.toJson(value, token)

    @TypeConverter
    fun toEffect(value: String?): Effect = gson.fromJson(value, token)
}
