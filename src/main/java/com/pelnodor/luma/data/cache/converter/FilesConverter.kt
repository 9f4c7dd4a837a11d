/*
 * Gives Room six converters, a write and a read for each of RemoteVideoFile, RemoteAudioFile and
 * DeviceFile, all using the inherited gson with one TypeToken per class.
 */
package com.pelnodor.luma.data.cache.converter

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import com.pelnodor.luma.data.cache.converter.base.BaseGsonRoomConverter
import com.pelnodor.luma.domain.entity.gallery.DeviceFile
import com.pelnodor.luma.domain.entity.remote.RemoteAudioFile
import com.pelnodor.luma.domain.entity.remote.RemoteVideoFile
import java.lang.reflect.Type

/** The source files of a media asset as JSON; a missing file is a null column. */
class FilesConverter : BaseGsonRoomConverter() {

    /**
     * The tokens are built once per converter instance and reused by every call; each anonymous
     * TypeToken subclass captures its type argument for Gson.
     */
    private val videoToken: Type = object : TypeToken<RemoteVideoFile>() {}.type
    private val audioToken: Type = object : TypeToken<RemoteAudioFile>() {}.type
    private val fileToken: Type = object : TypeToken<DeviceFile>() {}.type

    /**
     * value?.let keeps null as null in both directions, so these calls hand Gson only non-null
     * values.
     */
    @TypeConverter
    fun videoToString(value: RemoteVideoFile?): String? = value?.let { gson.toJson(it, videoToken) }

    @TypeConverter
    fun videoFromString(value: String?): RemoteVideoFile? = value?.let { gson.fromJson(it, videoToken) }

    @TypeConverter
    fun audioToString(value: RemoteAudioFile?): String? = value?.let { gson.toJson(it, audioToken) }

    @TypeConverter
    fun audioFromString(value: String?): RemoteAudioFile? = value?.let { gson.fromJson(it, audioToken) }

    @TypeConverter
    fun fileToString(value: DeviceFile?): String? = value?.let { gson.toJson(it, fileToken) }

    @TypeConverter
    fun fileFromString(value: String?): DeviceFile? = value?.let { gson.fromJson(it, fileToken) }
}
