/*
 * Parses the part returned after appending data to an upload session.
 */
package com.pelnodor.luma.data.network.model.box

import com.google.gson.annotations.SerializedName

data class BoxAppendSessionResponse(
    @SerializedName("part")
    val part: BoxUploadedPart
)
