/*
 * Declares the Retrofit endpoints for stock video: collections and their items, categories,
 * keyword search, item details and per-item download parameters. Each is a suspend call whose JSON
 * body Retrofit's converter turns into the named entity type. The paths start with a slash, so
 * Retrofit resolves them from the host root of the base URL.
 */
package app.remote.api

import com.pelnodor.luma.domain.entity.storyblocks.DownloadVideoblockParams
import com.pelnodor.luma.domain.entity.storyblocks.VideoblockCategories
import com.pelnodor.luma.domain.entity.storyblocks.search.video.ValsaraCollection
import com.pelnodor.luma.domain.entity.storyblocks.search.video.StoryblocksVideoCollectionItem
import com.pelnodor.luma.domain.entity.storyblocks.search.video.info.VideoblockInfo
import com.pelnodor.luma.domain.entity.storyblocks.search.video.search.VideoblocksSearch

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface StoryblocksApi {

    @GET("/api/v2/videos/collections")
    suspend fun getCollections(): List<ValsaraCollection>

    /**
     * The return type is the body rather than a Response, so a non-2xx reply throws. stockItemId
     * fills the path, and the user and project ids go in the query.
     */
    @GET("/api/v2/videos/stock-item/download/{stock_item_id}")
    suspend fun getDownloadParams(
        @Path("stock_item_id") stockItemId: Int,
        @Query("user_id") userId: String,
        @Query("project_id") projectId: String
    ): DownloadVideoblockParams

    @GET("/api/v2/videos/stock-item/categories")
    suspend fun getCategories(): VideoblockCategories

    @GET("/api/v2/videos/collections/{collection_id}")
    suspend fun getCollectionItems(
        @Path("collection_id") collectionId: Int
    ): List<StoryblocksVideoCollectionItem>

    /**
     * Every argument becomes a query parameter. The three nullable Booleans are left out of the
     * URL when null, while hasAlpha is always sent as true or false.
     */
    @GET("/api/v2/videos/search")
    suspend fun searchVideos(
        @Query("content_type") contentType: String,
        @Query("user_id") userId: String,
        @Query("sort_by") sortBy: String,
        @Query("keywords") keywords: String,
        @Query("filtered_keywords") exclude: String,
        @Query("required_keywords") requiredKeywords: String,
        @Query("categories") categories: String,
        @Query("results_per_page") resultsPerPage: Int,
        @Query("project_id") projectId: String,
        @Query("extended") extended: String,
        @Query("has_alpha") hasAlpha: Boolean,
        @Query("has_talent_released") hasTalentReleased: Boolean?,
        @Query("quality") quality: String,
        @Query("has_property_released") hasPropertyReleased: Boolean?,
        @Query("is_editorial") isEditorial: Boolean?
    ): VideoblocksSearch

    @GET("/api/v2/videos/stock-item/details/{id}")
    suspend fun getStockItemDetails(@Path("id") detailsId: Int): VideoblockInfo

}
