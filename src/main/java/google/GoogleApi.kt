/*
 * Declares the Drive v3 calls and the Google OAuth token calls as a Retrofit interface, with JSON
 * bodies handled by the configured converter. Relative paths resolve against the base URL, while
 * the token and revoke calls give absolute URLs on oauth2.googleapis.com that take its place.
 * Every call except refreshToken is a suspend function.
 */
package google

import com.pelnodor.luma.data.network.model.google.GoogleTokensResponse
import com.pelnodor.luma.data.network.model.google.googledrive.GoogleDriveAboutResponse
import com.pelnodor.luma.data.network.model.google.googledrive.GoogleDriveCreateFileRequest
import com.pelnodor.luma.data.network.model.google.googledrive.GoogleDriveCreateFileResponse
import com.pelnodor.luma.data.network.model.google.googledrive.GoogleDriveFileInfoResponse
import com.pelnodor.luma.data.network.model.google.googledrive.GoogleDriveGetFilesResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming

/**
 * Google Drive v3 endpoints, as app.media3.GoogleDriveRepositoryImpl and app.sync.GoogleDriveTokenRepository call them.
 * The base URL is https://www.googleapis.com/ (app.di.CloudApiFactory 2, ApiServiceProvider 2).
 */
interface GoogleApi {

    /**
     * Creates a file from metadata alone, with no content, and sends the request object as the
     * JSON body.
     */
    @POST("drive/v3/files")
    suspend fun createFile(@Body request: GoogleDriveCreateFileRequest): GoogleDriveCreateFileResponse

    /**
     * The fields value picks which parts of the about resource come back, so only those fields are
     * filled in the response.
     */
    @GET("drive/v3/about")
    suspend fun getAbout(@Query("fields") fields: String): GoogleDriveAboutResponse

    /**
     * The file id goes into the path, URL-encoded by Retrofit, and fields limits the metadata
     * returned.
     */
    @GET("drive/v3/files/{file_id}")
    suspend fun getFileInfo(
        @Path("file_id") fileId: String,
        @Query("fields") fields: String
    ): GoogleDriveFileInfoResponse

    /** The files a Drive query [query] selects. */
    @GET("drive/v3/files")
    suspend fun listFiles(
        @Query("q") query: String,
        @Query("fields") fields: String
    ): GoogleDriveGetFilesResponse

    @Streaming
    @GET("drive/v3/files/{file_id}")
    suspend fun downloadFile(@Path("file_id") fileId: String, @Query("alt") alt: String): ResponseBody

    /** Multipart upload: the metadata (name, parent) and the content; answers with the fields asked for. */
    @Multipart
    @POST("upload/drive/v3/files?uploadType=multipart")
    suspend fun uploadFile(
        @Part("metadata") metadata: RequestBody,
        @Part file: MultipartBody.Part,
        @Query("fields") fields: String
    ): GoogleDriveFileInfoResponse

    /**
     * Trades an authorization code for tokens, sending the five values form-encoded.
     */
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

    /** Revokes [token] (the Google Drive sign-out's AcknowledgePurchase). */
    @FormUrlEncoded
    @POST("https://oauth2.googleapis.com/revoke")
    suspend fun save(@Field("token") token: String)
}
