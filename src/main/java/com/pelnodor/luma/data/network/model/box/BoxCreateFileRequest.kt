/*
 * Request body naming a new file and its parent folder, serialized as a name plus a nested parent
 * object holding an id.
 */
package com.pelnodor.luma.data.network.model.box

import com.google.gson.annotations.SerializedName

data class BoxCreateFileRequest(
    @SerializedName("name")
    val name: String,
    @SerializedName("parent")
    val parent: Parent
) {

    data class Parent(
        @SerializedName("id")
        val id: String,
    )

    companion object {
        /**
         * Wraps a bare folder id in the nested Parent object.
         */
        fun create(name: String, parentId: String) = BoxCreateFileRequest(name, Parent(parentId))
    }
}
