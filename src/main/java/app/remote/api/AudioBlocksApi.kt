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
