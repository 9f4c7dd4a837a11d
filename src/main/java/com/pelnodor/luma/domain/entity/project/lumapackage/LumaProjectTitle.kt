/*
 * Describes a title in a project package as Gson maps it from JSON: its frame size, its layers,
 * and a fileArray list of entries that each pair a url string with a data string.
 */
package com.pelnodor.luma.domain.entity.project.lumapackage

import com.google.gson.annotations.SerializedName

data class LumaProjectTitle(
    @SerializedName("frameSize")
    val frameSize: GCSize,

    @SerializedName("layers")
    val layers: List<LumaProjectTitleLayer>,

    @SerializedName("fileArray")
    val fileArray: List<TitleFile>,
) {
    data class TitleFile(
        @SerializedName("url")
        val url: String,

        @SerializedName("data")
        val data: String,
    )
}
