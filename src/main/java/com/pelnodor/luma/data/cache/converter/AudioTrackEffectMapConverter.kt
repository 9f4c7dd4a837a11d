/*
 * Room type converter that stores single Effect.Audio values and maps from track number to effect
 * as JSON text; Gson writes the Int keys as strings, for example {"1":{...}}, and the map token
 * turns them back into Int.
 */
package com.pelnodor.luma.data.cache.converter

import androidx.room.TypeConverter
import com.pelnodor.luma.data.cache.converter.base.BaseGsonRoomConverter
import com.pelnodor.luma.domain.entity.Effect
import com.google.gson.reflect.TypeToken

class AudioTrackEffectMapConverter : BaseGsonRoomConverter() {

    private val audioTrackEffectMapToken = object : TypeToken<Map<Int, Effect.Audio>>() {}.type
    private val audioEffectToken = object : TypeToken<Effect.Audio>() {}.type

    @TypeConverter
    fun fromAudioEffect(value: Effect.Audio): String = gson.toJson(value, audioEffectToken)

    @TypeConverter
    fun fromMap(audioTrackEffectMap: Map<Int, Effect.Audio>): String =
        gson.toJson(audioTrackEffectMap, audioTrackEffectMapToken)

    @TypeConverter
    fun toAudioEffect(value: String): Effect.Audio = gson.fromJson(value, audioEffectToken)

    @TypeConverter
    fun toMap(value: String): Map<Int, Effect.Audio> {
        // The empty string maps to an empty map here because Gson returns null for empty input;
        // other bad JSON still throws.
        return if (value.isEmpty()) {
            emptyMap()
        } else {
            gson.fromJson(value, audioTrackEffectMapToken)
        }
    }
}
