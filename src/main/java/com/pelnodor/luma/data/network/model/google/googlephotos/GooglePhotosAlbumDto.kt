/*
 * Gson-mapped shape of a Google Photos album, with an optional share-info object holding
 * collaboration flags. Every property is nullable and defaults to null, so keys missing from the
 * JSON stay null, and the same type can carry a partly filled album in request bodies.
 */
package com.pelnodor.luma.data.network.model.google.googlephotos

import com.google.gson.annotations.SerializedName

data class GooglePhotosAlbumDto(
    @SerializedName("id") val id: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("productUrl") val productUrl: String? = null,
    @SerializedName("isWriteable") val isWriteable: Boolean? = null,
    @SerializedName("shareInfo") val shareInfo: ShareInfoDto? = null,
    @SerializedName("mediaItemsCount") val mediaItemsCount: String? = null,
    @SerializedName("coverPhotoBaseUrl") val coverPhotoBaseUrl: String? = null,
    @SerializedName("coverPhotoMediaItemId") val coverPhotoMediaItemId: String? = null,
) {
    data class ShareInfoDto(
        @SerializedName("sharedAlbumOptions") val sharedAlbumOptions: SharedAlbumOptionsDto? = null,
        @SerializedName("shareableUrl") val shareableUrl: String? = null,
        @SerializedName("shareToken") val shareToken: String? = null,
        @SerializedName("isJoined") val isJoined: Boolean? = null,
        @SerializedName("isOwned") val isOwned: Boolean? = null,
        @SerializedName("isJoinable") val isJoinable: Boolean? = null,
    )

    /**
     * Declared beside ShareInfoDto but reached only through its sharedAlbumOptions field.
     */
    data class SharedAlbumOptionsDto(
        @SerializedName("isCollaborative") val isCollaborative: Boolean? = null,
        @SerializedName("isCommentable") val isCommentable: Boolean? = null,
    )
}
