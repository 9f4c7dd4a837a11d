/*
 * Request body whose shared_link field defaults to an empty JSON object.
 */
package com.pelnodor.luma.data.network.model.box

import com.google.gson.annotations.SerializedName

data class BoxAddSharedLinkRequest(
    @SerializedName("shared_link")
    val sharedLink: Map<Any, Any> = HashMap()
)
