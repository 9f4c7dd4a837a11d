/*
 * Wraps the JSON items list for any item type.
 */
package com.pelnodor.luma.data.network.model.google.youtube

import com.google.gson.annotations.SerializedName as JsonField

data class YoutubeResponse<T>(
    @JsonField("items")
    val items: List<T>
)
