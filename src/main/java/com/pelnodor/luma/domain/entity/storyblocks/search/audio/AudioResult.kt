package com.pelnodor.luma.domain.entity.storyblocks.search.audio

import com.google.gson.annotations.SerializedName

/** A stock audio search result as SelectedFirstComparator orders it: by its id. */
data class AudioResult(
    @SerializedName("id") val id: String,
)
