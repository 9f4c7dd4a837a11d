package com.pelnodor.luma.domain.entity.storyblocks.search.video

import com.google.gson.annotations.SerializedName

/** One stock video collection (StoryblocksApi.getCollections); its id opens the collection's items. */
data class ValsaraCollection(
    @SerializedName("id") val id: Int,
)
