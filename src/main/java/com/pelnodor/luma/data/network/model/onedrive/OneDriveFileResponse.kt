/*
 * Holds one drive item as Gson reads it from JSON: its id, name, size and timestamps, plus nested
 * folder, file, image, video and audio objects. Any field or nested object missing from the JSON
 * stays null, so callers check which of these objects are present.
 */
package com.pelnodor.luma.data.network.model.onedrive

import com.google.gson.annotations.SerializedName

import java.util.Date

data class OneDriveFileResponse(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("size") val size: Long?,
    @SerializedName("folder") val folder: Folder?,
    @SerializedName("file") val file: File?,
    @SerializedName("image") val image: Image?,
    @SerializedName("video") val video: Video?,
    @SerializedName("audio") val audio: Audio?,
    @SerializedName("createdDateTime") val createdDate: Date?,
    @SerializedName("lastModifiedDateTime") val modifiedDate: Date?
) {
    /**
     * Each nested class maps only the keys named in its SerializedName annotations, and Gson skips
     * any other keys in that object.
     */
    data class Folder(@SerializedName("childCount") val childCount: Int?)
    data class File(@SerializedName("mimeType") val mimeType: String?)
    data class Image(
        @SerializedName("width") val width: Int?,
        @SerializedName("height") val height: Int?
    )
    data class Video(
        @SerializedName("width") val width: Int?,
        @SerializedName("height") val height: Int?,
        @SerializedName("frameRate") val frameRate: Double?,
        @SerializedName("duration") val duration: Long?
    )
    data class Audio(@SerializedName("duration") val duration: Long?)
}
