/*
 * Maps the kind, etag and id fields of one channel item from JSON.
 */
package com.pelnodor.luma.data.network.model.google.youtube

import com.google.gson.annotations.SerializedName as JsonField

data class YoutubeChannelResponse(
    @JsonField("kind")
    val kind: String,

    @JsonField("etag")
    val etag: String,

    @JsonField("id")
    val id: String,
)
