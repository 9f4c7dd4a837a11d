/*
 * Gson model of file details: name, parent folder id and an optional shared link.
 */
package com.pelnodor.luma.data.network.model.box

import com.google.gson.annotations.SerializedName

data class BoxFileInfoResponse(
    @SerializedName("name") val name: String,
    @SerializedName("parent") val parent: Parent,
    @SerializedName("shared_link") val sharedLink: SharedLink?,
) {

    data class Parent(
        @SerializedName("id") val id: String,
    )

    /**
     * Both the link object and its url may be null.
     */
    data class SharedLink(
        @SerializedName("url") val url: String?,
    )

}
