/*
 * Room type converter that stores AllTracksVolumeState as JSON text through the inherited gson and
 * reads it back with the same token; malformed JSON makes the read throw rather than give a
 * default.
 */
package com.pelnodor.luma.data.cache.converter

import androidx.room.TypeConverter
import com.pelnodor.luma.data.cache.converter.base.BaseGsonRoomConverter
import com.pelnodor.luma.domain.entity.project.volume.AllTracksVolumeState
import com.google.gson.reflect.TypeToken

class AllTrackVolumeStateConverter : BaseGsonRoomConverter() {

    private val allTrackVolumeStateToken = object : TypeToken<AllTracksVolumeState>() {}.type

    @TypeConverter
    fun fromAllTrackVolumeState(value: AllTracksVolumeState): String = gson.toJson(value, allTrackVolumeStateToken)

    @TypeConverter
    fun toAllTrackVolumeState(value: String): AllTracksVolumeState = gson.fromJson(value, allTrackVolumeStateToken)
}
