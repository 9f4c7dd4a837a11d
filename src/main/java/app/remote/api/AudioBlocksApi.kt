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
}
