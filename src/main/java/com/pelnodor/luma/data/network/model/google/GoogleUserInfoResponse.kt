/*
 * Gson fills name from the name key of the user-info JSON.
 */
package com.pelnodor.luma.data.network.model.google

import com.google.gson.annotations.SerializedName

data class GoogleUserInfoResponse(@SerializedName("name") val name: String)
