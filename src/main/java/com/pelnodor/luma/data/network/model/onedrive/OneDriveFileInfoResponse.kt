/*
 * Keeps an item's name and the id of its parent, which Graph reports inside parentReference,
 * renamed here to parent.
 */
package com.pelnodor.luma.data.network.model.onedrive

import com.google.gson.annotations.SerializedName

data class OneDriveFileInfoResponse(
    @SerializedName("name")
    val name: String,

    @SerializedName("parentReference")
    val parent: Parent
) {
    data class Parent(
        @SerializedName("id")
        val id: String
    )
}
