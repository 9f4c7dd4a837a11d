/*
 * Gson request body that carries a single tag name under "name".
 */
package com.pelnodor.luma.data.network.model.vimeo

import com.google.gson.annotations.SerializedName

data class VimeoAddTagsRequest(
    @SerializedName("name") val name: String
)
