/*
 * Describes an export's metadata as a Gson-mapped record. The outer class holds when and where an
 * export ran and its result, and it nests ExportSettings for the encoding choices. Each
 * SerializedName fixes the field's JSON key, so a Kotlin property can be renamed without changing
 * the stored format.
 */
package com.pelnodor.luma.domain.entity.project.lumapackage

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Some keys differ from their property names; for example, "locationObjectID" fills
 * locationObjectId. Changing a key string therefore stops older data from filling that field.
 * resultCode is 0 both by its Kotlin default and when Gson finds no key for it.
 */
data class LumaProjectExportInfo(
  @SerializedName(value = "date")
  val date: Date,
  @SerializedName(value = "appVersion")
  val appVersion: String,
  @SerializedName(value = "fileName")
  val fileName: String,
  @SerializedName(value = "resultCode")
  val resultCode: Int = 0,
  @SerializedName(value = "locationName")
  val locationName: String,
  @SerializedName(value = "locationObjectID")
  val locationObjectId: String,
  @SerializedName(value = "locationParentKey")
  val locationParentKey: String,
  @SerializedName(value = "exportType")
  val exportType: String,
  @SerializedName(value = "settings")
  val settings: ExportSettings
) {

  /**
   * colorspace likewise ends up 0 when it is omitted. resolution is a nested GCSize object rather
   * than a primitive.
   */
  data class ExportSettings(
    @SerializedName(value = "fileType")
    val fileType: String,
    @SerializedName(value = "shouldOptimizeForNetworkUse")
    val shouldOptimizeForNetworkUse: Boolean,
    @SerializedName(value = "archiveProviderName")
    val archiveProviderName: String,
    @SerializedName(value = "packageProviderName")
    val packageProviderName: String,
    @SerializedName(value = "packageMediaType")
    val packageMediaType: String,
    @SerializedName(value = "videoCompressionQuality")
    val videoCompressionQuality: String,
    @SerializedName(value = "exportVRType")
    val exportVRType: String,
    @SerializedName(value = "colorspace")
    val colorspace: Int = 0,
    @SerializedName(value = "resolution")
    val resolution: GCSize,
    @SerializedName(value = "frameAspect")
    val frameAspect: Float,
    @SerializedName(value = "videoCodec")
    val videoCodec: String,
    @SerializedName(value = "videoBitrate")
    val videoBitrate: Int,
    @SerializedName(value = "audioFormatID")
    val audioFormatId: String,
    @SerializedName(value = "audioSampleRate")
    val audioSampleRate: Int,
    @SerializedName(value = "audioBitrate")
    val audioBitrate: Int,
  )
}
