package com.pelnodor.luma.data.network.model.vimeo

import annotations.SerializedName

/**
 * Request body carrying a single tag name under the "name" key.
 */
data class VimeoAddTagsRequest(
    @SerializedName("name") val name: String
)
