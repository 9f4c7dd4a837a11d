package app.media3

import com.google.gson.annotations.SerializedName

/** One page of a stock audio search (AudioBlocksApi.searchAudio). */
data class AudioblocksSearch(
    @SerializedName("results") val results: List<StoryblocksAutoCompleteResponse>,
)

/** One stock audio search result (StoryblocksSearchLoader reads its preview's and its licensed file's free mark). */
data class StoryblocksAutoCompleteResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("preview") val previewContent: StockAudioContent,
    @SerializedName("title") val title: String,
    @SerializedName("duration") val duration: Float,
    @SerializedName("thumbnail_url") val thumbnailUrl: String?,
    @SerializedName("original") val originalContent: StockAudioContent,
)

/** A stock audio file of a search result: its address and whether it is free. */
data class StockAudioContent(
    @SerializedName("url") val url: String?,
    @SerializedName("is_free") val isFree: Boolean,
)
