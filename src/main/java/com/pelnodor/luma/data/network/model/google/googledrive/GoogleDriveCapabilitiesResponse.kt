/*
 * Reads the canAddChildren flag from a Drive capabilities JSON object.
 */
package com.pelnodor.luma.data.network.model.google.googledrive

import com.google.gson.annotations.SerializedName

data class GoogleDriveCapabilitiesResponse(@SerializedName("canAddChildren") val canAddChildren: Boolean)
