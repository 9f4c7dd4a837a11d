/*
 * Maps one track of a project package from JSON through Gson, with its clips, timing, display
 * state and notes. Volume is kept raw as trackVolume and only interpreted on request through
 * LumaProject helpers.
 */
package com.pelnodor.luma.domain.entity.project.lumapackage

import com.google.gson.annotations.SerializedName

data class LumaProjectTrack(
    @SerializedName("trackID") val trackID: String,
    @SerializedName("trackOffset") val trackOffset: Int,
    @SerializedName("visualIndex") val visualIndex: Int,
    @SerializedName("flags") val flags: Int,
    @SerializedName("trackType") @LumaProjectTrackType val trackType: Int,
    @SerializedName("editType") @LumaProjectTrackEditType val editType: Int,
    @SerializedName("duration") val duration: CMTime,
    @SerializedName("stepTime") val stepTime: CMTime,
    @SerializedName("isAnchorTrack") val isAnchorTrack: Boolean,
    @SerializedName("audioPitchAlgorithm") val audioPitchAlgorithm: String,
    @SerializedName("trackVolume") val trackVolume: Float,
    @SerializedName("colorTag") val colorTag: String,
    @SerializedName("languageCode") val languageCode: String,
    @SerializedName("clips") val clips: List<LumaProjectClip>,
    @SerializedName("title") val title: String,
    @SerializedName("hidden") val hidden: Boolean,
    @SerializedName("locked") val locked: Boolean,
    @SerializedName("attributes") val attributes: Attributes
) {
    data class Attributes(
        @SerializedName("notes") val notes: String
    )

    /**
     * Converts the raw trackVolume with LumaProject.getVolumeJsonTodB, leaving the conversion rule
     * to that helper.
     */
    fun getVolume() : Float {
        return LumaProject.getVolumeJsonTodB(trackVolume)
    }

    /**
     * Reads the same raw trackVolume, so the mute test and getVolume always start from one stored
     * number.
     */
    fun isMuted() : Boolean {
        return LumaProject.isMuted(trackVolume)
    }
}
