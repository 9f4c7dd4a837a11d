/*
 * Gson model for the account reply, which reads only the nested display name.
 */
package com.pelnodor.luma.data.network.model.dropbox

import com.google.gson.annotations.SerializedName

data class DropboxAccountResponse(
        @SerializedName("name") val name: Name
) {

    data class Name(
            @SerializedName("display_name") val displayName: String
    )

}
