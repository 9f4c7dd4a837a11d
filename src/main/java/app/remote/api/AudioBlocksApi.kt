package app.remote.api

import com.pelnodor.luma.domain.entity.storyblocks.DownloadAudioblockParams
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The stock audio library (app.di.ApiClientProvider case 0 builds it over api.audioblocks.com).
 * Only the endpoints the repository calls; they mirror StoryblocksApi's video endpoints.
 */
interface AudioBlocksApi {

    @GET("/api/v2/audio/stock-item/download/{stock_item_id}")
    suspend fun getDownloadParams(
        @Path("stock_item_id") stockItemId: Int,
        @Query("user_id") userId: String,
        @Query("project_id") projectId: String
    ): DownloadAudioblockParams

    /** The items of stock collection [collectionId] with their details (StoryblocksLoader caches them as the video collections' items). */
    @GET("/api/v2/audio/collections/{collection_id}")
    suspend fun searchCollection(
        @Path("collection_id") collectionId: Int
    ): List<com.pelnodor.luma.domain.entity.storyblocks.search.video.info.VideoblockInfo>

    /** Searches the stock audio of content type [contentType] for [keywords], one page of [resultsPerPage] results. */
    @GET("/api/v2/audio/search")
    suspend fun searchAudio(
        @Query("content_type") contentType: String,
        @Query("user_id") userId: String,
        @Query("keywords") keywords: String,
        @Query("categories") categories: String,
        @Query("page") page: Int,
        @Query("results_per_page") resultsPerPage: Int,
    ): app.media3.AudioblocksSearch

    /**
     * Sends a copyright claim dispute for stock item [stockItemId] (ClaimDisputePopup, app.dispute.submitDispute);
     * [extra] is passed as null by the only caller. The request's path and field names are in no file: the plainest
     * form beside the download endpoint, the form's fields under their names.
     */
    @FormUrlEncoded
    @POST("/api/v2/audio/stock-item/dispute/{stock_item_id}")
    suspend fun sendDispute(
        @Field("disputer_name") disputerName: String,
        @Field("disputed_url") disputedUrl: String,
        @Field("dispute_email") disputeEmail: String,
        @Field("claimant_name") claimantName: String,
        @Path("stock_item_id") stockItemId: Int,
        @Field("extra") extra: String?,
    )
}
