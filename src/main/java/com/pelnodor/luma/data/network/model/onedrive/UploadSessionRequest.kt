/*
 * Builds the JSON body that names an item for an upload session and sets how a name conflict is
 * handled.
 */
package com.pelnodor.luma.data.network.model.onedrive

import com.google.gson.annotations.SerializedName

data class UploadSessionRequest(
    @SerializedName("item") val item: Item
) {
    data class Item(
        @SerializedName("name") val name: String,
        @SerializedName("@microsoft.graph.conflictBehavior") val conflictBehavior: String = "rename"
    )

    companion object {
        /**
         * Only the name is set, so conflictBehavior keeps its default of rename.
         */
        fun create(name: String): UploadSessionRequest {
            return UploadSessionRequest(Item(name = name))
        }
    }
}
