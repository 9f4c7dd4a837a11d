/*
 * Gson model of a user reply holding the name and a space amount.
 */
package com.pelnodor.luma.data.network.model.box

import com.google.gson.annotations.SerializedName

data class BoxUserResponse(
    @SerializedName("name") val name: String,
    @SerializedName("space_amount") val spaceAmount: Long,
)
