package com.pelnodor.luma.domain.entity.storyblocks.search.video

import com.google.gson.annotations.SerializedName

/** One stock video of a collection (StoryblocksApi.getCollectionItems), by its stock item id. */
data class StoryblocksVideoCollectionItem(
    @SerializedName("id") val id: Int,
)
