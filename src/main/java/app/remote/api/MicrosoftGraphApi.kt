package app.remote.api

import com.pelnodor.luma.data.network.model.onedrive.OneDriveCreateFileRequest
import com.pelnodor.luma.data.network.model.onedrive.OneDriveCreateFileResponse
import com.pelnodor.luma.data.network.model.onedrive.OneDriveDriveInfoResponse
import com.pelnodor.luma.data.network.model.onedrive.OneDriveFileInfoResponse
import com.pelnodor.luma.data.network.model.onedrive.OneDriveResponseList
import com.pelnodor.luma.data.network.model.onedrive.OneDriveThumbnailResponse
import com.pelnodor.luma.data.network.model.onedrive.OneDriveTokensResponse
import com.pelnodor.luma.data.network.model.onedrive.OneDriveUserResponse
import com.pelnodor.luma.data.network.model.onedrive.UploadSessionRequest
import com.pelnodor.luma.data.network.model.onedrive.UploadSessionResponse

import retrofit2.Call
import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

import okhttp3.RequestBody
import okhttp3.ResponseBody

/**
 * Microsoft Graph (OneDrive) endpoints, as app.sync.OneDriveRepository, MediaUriCacheWriter and
 * auth.OneDriveAuthenticator call them. Paths follow the Graph v1.0 drive item API; the base URL
 * is set where the Retrofit instance is built (ApiServiceProvider, CloudApiFactory).
 */
interface MicrosoftGraphApi {

    @GET("me")
    suspend fun getCurrentUser(): OneDriveUserResponse

    @GET("me/drive")
    suspend fun getDriveInfo(): OneDriveDriveInfoResponse

    @GET("me/drive/items/{item_id}")
    suspend fun getFileInfo(@Path("item_id") itemId: String): OneDriveFileInfoResponse

    @GET("me/drive/items/{item_id}/children")
    suspend fun getItemChildren(@Path("item_id") itemId: String): OneDriveResponseList

    /** Only the folders under [folderId]. */
    @GET("me/drive/items/{item_id}/children")
    suspend fun getFolderContents(
        @Path("item_id") folderId: String,
        @Query("\$filter") filter: String = "folder ne null"
    ): OneDriveResponseList

    @GET("me/drive/root/search(q='{query}')")
    suspend fun search(@Path("query") query: String): OneDriveResponseList

    /** The raw Response keeps a missing thumbnail (404) from throwing. */
    @GET("me/drive/items/{item_id}/thumbnails/0/medium")
    suspend fun getThumbnail(@Path("item_id") itemId: String): Response<OneDriveThumbnailResponse>

    /** The item's content; Graph answers with a redirect to the download URL, which OkHttp follows. */
    @Streaming
    @GET("me/drive/items/{item_id}/content")
    suspend fun getDownloadUrl(@Path("item_id") itemId: String): ResponseBody

    @POST("me/drive/items/{parent_id}/children")
    suspend fun createItem(
        @Path("parent_id") parentId: String,
        @Body body: OneDriveCreateFileRequest
    ): OneDriveCreateFileResponse

    /** Simple upload, for files up to 4 MiB. */
    @PUT("me/drive/items/{parent_id}:/{file_name}:/content")
    suspend fun uploadSmallFile(
        @Path("parent_id") parentId: String?,
        @Path("file_name") fileName: String,
        @Body body: RequestBody
    ): OneDriveCreateFileResponse

    @POST("me/drive/items/{parent_id}:/{file_name}:/createUploadSession")
    suspend fun createUploadSession(
        @Path("parent_id") parentId: String?,
        @Path("file_name") fileName: String,
        @Body body: UploadSessionRequest
    ): UploadSessionResponse

    /** One byte range of an upload session; the last range is answered with 201 and the created item. */
    @PUT
    suspend fun uploadChunk(
        @Url uploadUrl: String,
        @Header("Content-Range") range: String,
        @Body body: RequestBody
    ): Response<ResponseBody>

    /** Exchanges an authorization code for tokens at the Microsoft account token endpoint [url]. */
    @FormUrlEncoded
    @POST
    suspend fun exchangeToken(
        @Field("code") code: String,
        @Field("client_id") clientId: String,
        @Field("redirect_uri") redirectUrl: String,
        @Field("grant_type") grantType: String,
        @Url url: String
    ): OneDriveTokensResponse

    /** Blocking refresh, called from the OkHttp authenticator. */
    @FormUrlEncoded
    @POST
    fun refreshToken(
        @Field("refresh_token") refreshToken: String,
        @Field("client_id") clientId: String,
        @Field("redirect_uri") redirectUrl: String,
        @Field("grant_type") grantType: String,
        @Url url: String
    ): Call<OneDriveTokensResponse>
}
