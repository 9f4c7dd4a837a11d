/*
 * Maps the JSON displayName field onto a user name.
 */
package com.pelnodor.luma.data.network.model.onedrive

import com.google.gson.annotations.SerializedName

data class OneDriveUserResponse(
    @SerializedName("displayName") val name: String
)
