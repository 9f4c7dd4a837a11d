/*
 * Models a Drive about reply: the user's display name under the user object and an optional
 * storage quota.
 */
package com.pelnodor.luma.data.network.model.google.googledrive

import com.google.gson.annotations.SerializedName

data class GoogleDriveAboutResponse(
        @SerializedName("user") val user: User,
        @SerializedName("storageQuota") val storageQuota: StorageQuota?
) {

    data class User(@SerializedName("displayName") val name: String)

    /**
     * Both limit and usage are nullable, so a reply lacking either key leaves that value null.
     */
    data class StorageQuota(
            @SerializedName("limit") val limit: Long?,
            @SerializedName("usage") val usage: Long?
    )
}
