package google

import com.pelnodor.luma.data.network.model.google.GoogleTokensResponse
import com.pelnodor.luma.data.network.model.google.GoogleUserInfoResponse
import com.pelnodor.luma.data.network.model.google.youtube.YoutubeCategoryResponse
import com.pelnodor.luma.data.network.model.google.youtube.YoutubeChannelResponse
import com.pelnodor.luma.data.network.model.google.youtube.YoutubeResponse
import com.pelnodor.luma.data.network.model.google.youtube.YoutubeUploadResponse
import com.pelnodor.luma.data.network.model.google.youtube.YoutubeUploadSessionRequest
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The YouTube client: the code builds it from an interface it names GoogleDriveApi, with the YouTube token interceptor
 * and authenticator (app.di.CloudApiFactory default case, ApiServiceProvider default), base URL
 * https://www.googleapis.com/. Endpoints are YouTube Data API v3 and Google OAuth 2.0, as app.sync.YoutubeUploader and
 * the token refresh call them.
 */
interface GoogleDriveApi {

    /** The signed-in account's channels ([mine] "true"). */
    @GET("youtube/v3/channels")
    suspend fun listChannels(
        @Query("part") part: String,
        @Query("mine") mine: String,
        @Query("client_id") clientId: String
    ): YoutubeResponse<YoutubeChannelResponse>

    /** The video categories of a region. */
    @GET("youtube/v3/videoCategories")
    suspend fun listItems(
        @Query("part") part: String,
        @Query("regionCode") regionCode: String
    ): YoutubeResponse<YoutubeCategoryResponse>

    /** Opens a resumable upload; the session URL comes back in the Location header. */
    @POST("upload/youtube/v3/videos")
    suspend fun startUploadSession(
        @Header("X-Upload-Content-Length") contentLength: Long,
        @Body request: YoutubeUploadSessionRequest,
        @Query("uploadType") uploadType: String,
        @Query("part") part: String
    ): Response<ResponseBody>

    /** Sends the video to the session URL. */
    @PUT
    suspend fun uploadFile(@Url sessionUrl: String, @Body body: RequestBody): YoutubeUploadResponse

    @GET("oauth2/v2/userinfo")
    suspend fun getUserInfo(): GoogleUserInfoResponse

    @FormUrlEncoded
    @POST("https://oauth2.googleapis.com/token")
    suspend fun exchangeToken(
        @Field("code") code: String,
        @Field("client_id") clientId: String,
        @Field("client_secret") clientSecret: String,
        @Field("redirect_uri") redirectUri: String,
        @Field("grant_type") grantType: String
    ): GoogleTokensResponse

    /** Blocking refresh, called from the OkHttp authenticator. */
    @FormUrlEncoded
    @POST("https://oauth2.googleapis.com/token")
    fun refreshToken(
        @Field("refresh_token") refreshToken: String,
        @Field("client_id") clientId: String,
        @Field("client_secret") clientSecret: String,
        @Field("grant_type") grantType: String
    ): Call<GoogleTokensResponse>

    /** Revokes [token] (the YouTube sign-out's ConsumePurchase). */
    @FormUrlEncoded
    @POST("https://oauth2.googleapis.com/revoke")
    suspend fun save(@Field("token") token: String)
}
