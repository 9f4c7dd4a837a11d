/*
 * Holds one Google Drive file as Gson decodes it from JSON, with SerializedName tying each
 * property to its JSON key, sometimes under another name, such as createdTime to createdDate.
 * Video and image metadata nest as their own classes and stay null when the JSON lacks them.
 */
package com.pelnodor.luma.data.network.model.google.googledrive

import com.google.gson.annotations.SerializedName
import java.util.Date

data class GoogleDriveFileResponse(

    @SerializedName("id")
    val id: String,

    @SerializedName("name")
    val name: String?,

    @SerializedName("mimeType")
    val mimeType: String,

    @SerializedName("thumbnailLink")
    val thumbnailLink: String?,

    @SerializedName("createdTime")
    val createdDate: Date?,

    @SerializedName("modifiedTime")
    val modifiedDate: Date?,

    @SerializedName("size")
    val size: Long?,

    @SerializedName("fileExtension")
    val fileExtension: String?,

    @SerializedName("videoMediaMetadata")
    val videoMetadata: VideoMetadata?,

    @SerializedName("imageMediaMetadata")
    val imageMetadata: ImageMediaMetadata?,

    @SerializedName("capabilities")
    val capabilities: GoogleDriveCapabilitiesResponse,

    ) {

    /**
     * The durationMillis key lands in duration, so the value is in milliseconds, for example 90000
     * for a 90-second video.
     */
    data class VideoMetadata(
        @SerializedName("width") val width: Int = 0,
        @SerializedName("height") val height: Int = 0,
        @SerializedName("durationMillis") val duration: Long = 0L,
    )

    /**
     * Width and height are pixel sizes and default to 0.
     */
    data class ImageMediaMetadata(
        @SerializedName("width") val width: Int = 0,
        @SerializedName("height") val height: Int = 0
    )
}
