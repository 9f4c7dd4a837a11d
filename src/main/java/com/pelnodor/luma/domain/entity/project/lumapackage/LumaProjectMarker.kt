/*
 * Represents a timeline marker for Gson, keyed by markerID. It stores its kind as an integer code,
 * along with a step time and time range, a name, text and color, completion state and date, an
 * image URL, and a location name with related marker IDs.
 */
package com.pelnodor.luma.domain.entity.project.lumapackage

import com.google.gson.annotations.SerializedName
import java.util.Date

data class LumaProjectMarker(
    @SerializedName(value = "markerID")
    val markerId: String?,
    @SerializedName(value = "type")
    val type: Int = TYPE_MARKER,
    @SerializedName(value = "dateCreated")
    val dateCreated: Date?,
    @SerializedName(value = "dateModified")
    val dateModified: Date?,
    @SerializedName(value = "stepTime")
    val stepTime: CMTime,
    @SerializedName(value = "timeRange")
    val timeRange: CMTimeRange,
    @SerializedName(value = "name")
    val name: String?,
    @SerializedName(value = "markerText")
    val markerText: String?,
    @SerializedName(value = "color")
    val color: String,
    @SerializedName(value = "completed")
    val completed: Boolean = false,
    @SerializedName(value = "dateCompleted")
    val dateCompleted: Date?,
    @SerializedName(value = "imageURL")
    val imageUrl: String?,
    @SerializedName(value = "locationName")
    val locationName: String?,
    @SerializedName(value = "locationMarkersID")
    val locationMarkersId: String?,
    @SerializedName(value = "locationParentMarkerID")
    val locationParentMarkerId: String?
) {
    companion object {
        /**
         * These are the codes stored in type. A marker built in Kotlin without a type argument
         * gets TYPE_MARKER.
         */
        const val TYPE_MARKER = 0

        const val TYPE_CHAPTER = 1

        const val TYPE_TODO = 2

        const val TYPE_RANGE = 3

        const val TYPE_FRAME_IO = 4

        const val MARKER_NAME = "marker"
    }
}
