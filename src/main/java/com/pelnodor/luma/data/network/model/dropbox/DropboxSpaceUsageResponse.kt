/*
 * Space usage reply pairing the used amount with the allocated amount nested under allocation,
 * both read as Long.
 */
package com.pelnodor.luma.data.network.model.dropbox

import com.google.gson.annotations.SerializedName

data class DropboxSpaceUsageResponse(
        @SerializedName("used") val used: Long,
        @SerializedName("allocation") val allocation: Allocation
) {

    data class Allocation(
            @SerializedName("allocated") val allocated: Long
    )
}
