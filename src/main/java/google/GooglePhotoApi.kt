/*
 * Declares the Photos Library calls, the Google OAuth token calls and the user-info call as a
 * Retrofit interface. Relative paths resolve against the photoslibrary base URL, while the token,
 * revoke and user-info calls carry absolute URLs to other Google hosts that take its place. An
 * upload either opens a session with g and sends each chunk with v, or sends a whole file with s.
 * The upload token that comes back is then handed to createMediaItems.
 */
package google

import com.pelnodor.luma.data.network.model.google.GoogleTokensResponse
import com.pelnodor.luma.data.network.model.google.GoogleUserInfoResponse
import com.pelnodor.luma.data.network.model.google.googlephotos.GooglePhotosAlbumDto
import com.pelnodor.luma.data.network.model.google.googlephotos.GooglePhotosAlbumsResponseDto
import com.pelnodor.luma.data.network.model.google.googlephotos.GooglePhotosCreateAlbumRequestDto
import com.pelnodor.luma.data.network.model.google.googlephotos.GooglePhotosCreateMediaItemRequestDto
import com.pelnodor.luma.data.network.model.google.googlephotos.GooglePhotosCreateMediaItemResponseDto
import com.pelnodor.luma.data.network.model.google.googlephotos.GooglePhotosMediaItemDto
import com.pelnodor.luma.data.network.model.google.googlephotos.GooglePhotosMediaItemsResponseDto
import com.pelnodor.luma.data.network.model.google.googlephotos.GooglePhotosSearchRequestDto
import com.pelnodor.luma.data.network.model.google.googlephotos.GooglePhotosSharedAlbumsResponseDto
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
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The Google Photos Library API as app.media3.GooglePhotosRepository, app.sync.GooglePhotosUploader and the token
 * refresh call it; base URL https://photoslibrary.googleapis.com/ (app.di.CloudApiFactory 3). The upload calls keep
 * the names the uploader calls them by (v, g, s).
 */
interface GooglePhotoApi {

    /**
     * Only code and secret need to be passed. Kotlin fills in the defaults for client id, redirect
     * URI and grant type at the call site, so the form always carries all five fields.
     */
    @FormUrlEncoded
    @POST("https://oauth2.googleapis.com/token")
    suspend fun getTokens(
        @Field("code") code: String,
        @Field("client_id") clientId: String = "YOUR_CLIENT_ID.apps.googleusercontent.com",
        @Field("client_secret") secret: String,
        @Field("redirect_uri") redirectUri: String = "com.example.videoeditor:/redirect",
        @Field("grant_type") grantType: String = "authorization_code",
    ): GoogleTokensResponse

    /** Blocking refresh, called from the OkHttp authenticator. */
    @FormUrlEncoded
    @POST("https://oauth2.googleapis.com/token")
    fun refreshToken(
        @Field("refresh_token") refreshToken: String,
        @Field("client_id") clientId: String,
        @Field("client_secret") clientSecret: String,
        @Field("grant_type") grantType: String,
    ): Call<GoogleTokensResponse>

    /** Revokes [token] (the sign-out's ProjectRemovalJob). */
    @FormUrlEncoded
    @POST("https://oauth2.googleapis.com/revoke")
    suspend fun deleteProject(@Field("token") token: String)

    @GET("https://www.googleapis.com/oauth2/v2/userinfo")
    suspend fun getUserInfo(): GoogleUserInfoResponse

    /**
     * Retrofit leaves a null pageToken out of the query, so the first page is fetched with null
     * and each later page with the token the previous response gave. pageSize caps the number of
     * items on each page.
     */
    @GET("v1/mediaItems")
    suspend fun getMediaItems(@Query("pageToken") pageToken: String?, @Query("pageSize") pageSize: Int): GooglePhotosMediaItemsResponseDto

    /**
     * The id is URL-encoded into the path, and the answer is a single media item.
     */
    @GET("v1/mediaItems/{id}")
    suspend fun getMediaItem(@Path("id") id: String): GooglePhotosMediaItemDto

    /**
     * The search criteria go in the JSON body of a POST, and the answer has the same shape as the
     * getMediaItems answer.
     */
    @POST("v1/mediaItems:search")
    suspend fun searchMediaItems(@Body request: GooglePhotosSearchRequestDto): GooglePhotosMediaItemsResponseDto

    /**
     * Turns the upload tokens returned by v or s into library items, listing them all in one
     * request body.
     */
    @POST("v1/mediaItems:batchCreate")
    suspend fun createMediaItems(@Body request: GooglePhotosCreateMediaItemRequestDto): GooglePhotosCreateMediaItemResponseDto

    /**
     * Paged like getMediaItems, so a null pageToken is dropped from the query and asks for the
     * first page.
     */
    @GET("v1/albums")
    suspend fun getAlbums(@Query("pageToken") pageToken: String?, @Query("pageSize") pageSize: Int): GooglePhotosAlbumsResponseDto

    /**
     * Lists the shared albums with the same paging as getAlbums, but with its own response type.
     */
    @GET("v1/sharedAlbums")
    suspend fun getSharedAlbums(@Query("pageToken") pageToken: String?, @Query("pageSize") pageSize: Int): GooglePhotosSharedAlbumsResponseDto

    /**
     * The album id goes into the path, URL-encoded.
     */
    @GET("v1/albums/{id}")
    suspend fun getAlbum(@Path("id") id: String): GooglePhotosAlbumDto

    /**
     * The new album's details go in the JSON body, and the answer is the created album.
     */
    @POST("v1/albums")
    suspend fun createAlbum(@Body request: GooglePhotosCreateAlbumRequestDto): GooglePhotosAlbumDto

    /** One chunk of a resumable upload, sent to the session's URL [url]; the last ("upload, finalize") answers the upload token. */
    @POST
    suspend fun v(
        @Url url: String?,
        @Header("X-Goog-Upload-Offset") offset: Long,
        @Header("X-Goog-Upload-Command") command: String,
        @Header("Content-Length") total: Long,
        @Body body: RequestBody,
    ): ResponseBody?

    /** Opens a resumable upload: the session URL and the chunk granularity come back in the headers. */
    @POST("v1/uploads")
    suspend fun g(
        @Header("X-Goog-Upload-Command") command: String,
        @Header("X-Goog-Upload-Protocol") uploadType: String,
        @Header("X-Goog-Upload-Content-Type") uploadContentType: String,
        @Header("X-Goog-Upload-Raw-Size") uploadRawSize: Long,
        @Header("X-Goog-Upload-Offset") offset: Long,
    ): Response<ResponseBody>

    /** Uploads a whole file in one request; answers the upload token. */
    @POST("v1/uploads")
    suspend fun s(
        @Header("Content-Type") contentType: String,
        @Header("X-Goog-Upload-Protocol") protocol: String,
        @Header("X-Goog-Upload-Content-Type") uploadContentType: String,
        @Body body: RequestBody,
    ): ResponseBody?
}
