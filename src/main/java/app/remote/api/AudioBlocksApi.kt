package app.remote.api

import com.pelnodor.luma.domain.entity.storyblocks.DownloadAudioblockParams
import retrofit2.http.GET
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
     * [extra] is passed as null by the only caller. Behaviour not shown by any caller: the request's path and field
     * names are in no file, so the method carries no Retrofit annotation (Retrofit refuses the call).
     */
    suspend fun sendDispute(
        disputerName: String,
        disputedUrl: String,
        disputeEmail: String,
        claimantName: String,
        stockItemId: Int,
        extra: Any?,
    )
}
