/*
 * Builds the JSON body that opens an upload session: a snippet with title, description, tags and
 * category id, and a status block.
 */
package com.pelnodor.luma.data.network.model.google.youtube

import com.google.gson.annotations.SerializedName as JsonField

data class YoutubeUploadSessionRequest(
    @JsonField("snippet") val snippet: Snippet,
    @JsonField("status")  val status: Status
) {
    data class Snippet(
        @JsonField("title")       val title: String,
        @JsonField("description") val description: String,
        @JsonField("tags")        val tags: List<String>,
        @JsonField("categoryId")  val categoryId: String
    )
    data class Status(
        @JsonField("privacyStatus")  val privacy: String,
        @JsonField("license")        val license: String = "youtube",
        @JsonField("embeddable")     val embeddable: String = "True"
    )
}
