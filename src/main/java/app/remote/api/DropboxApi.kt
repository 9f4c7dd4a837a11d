package app.remote.api

import com.google.gson.Gson
import com.pelnodor.luma.data.network.model.dropbox.DropboxAccountResponse
import com.pelnodor.luma.data.network.model.dropbox.DropboxCreateSharedLinkRequest
import com.pelnodor.luma.data.network.model.dropbox.DropboxCreateSharedLinkResponse
import com.pelnodor.luma.data.network.model.dropbox.DropboxFileRequest
import com.pelnodor.luma.data.network.model.dropbox.DropboxGetFilesResponse
import com.pelnodor.luma.data.network.model.dropbox.DropboxSearchResponse
import com.pelnodor.luma.data.network.model.dropbox.DropboxTokensResponse
import com.pelnodor.luma.data.network.model.dropbox.DropboxUploadSessionResponse
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Streaming
import retrofit2.http.Tag
import retrofit2.http.Url

/**
 * Dropbox API v2 endpoints, as app.sync.DropboxRemote, app.media3.DropboxCloudService, auth.DropboxAuthenticator and
 * app.sync.BearerAuthCall call them. The base URL is https://api.dropbox.com/ (app.di.CloudApiFactory 1,
 * ApiServiceProvider 1); the RPC and content endpoints the callers name come in as full URLs. Content uploads carry
 * their arguments as JSON in the Dropbox-API-Arg header.
 */
interface DropboxApi {

    @POST
    suspend fun getCurrentAccount(@Url url: String): DropboxAccountResponse

    /** The account of [authorization] ("Bearer <token>"), to check a token. */
    @POST("2/users/get_current_account")
    suspend fun getAccountInfo(@Header("Authorization") authorization: String): DropboxAccountResponse

    @POST
    suspend fun listFolder(@Url urlPath: String, @Body body: DropboxFileRequest): DropboxGetFilesResponse

    @POST
    suspend fun search(@Url urlPath: String, @Body body: DropboxFileRequest): DropboxSearchResponse

    @POST
    suspend fun upload(
        @Url urlPath: String,
        @Header("Dropbox-API-Arg") dropboxPath: String,
        @Body body: RequestBody
    ): ResponseBody

    @Headers("Content-Type: application/octet-stream")
    @POST("https://content.dropboxapi.com/2/files/upload_session/start")
    suspend fun startUploadSession(): DropboxUploadSessionResponse

    @POST
    suspend fun appendUploadSession(
        @Url urlPath: String,
        @Header("Dropbox-API-Arg") dropboxPath: String,
        @Body body: RequestBody
    ): ResponseBody

    @POST
    suspend fun finishUploadSession(
        @Url urlPath: String,
        @Header("Dropbox-API-Arg") dropboxPath: String,
        @Body body: RequestBody
    ): ResponseBody

    @POST("2/sharing/create_shared_link_with_settings")
    suspend fun createSharedLink(@Body body: DropboxCreateSharedLinkRequest): DropboxCreateSharedLinkResponse

    /**
     * The content, at the download endpoint [url], of the file at [path] (escaped, as it stands in [argument], the
     * Dropbox-API-Arg JSON that names it; Dropbox addresses files by path). The path rides as the request's tag.
     */
    @Streaming
    @POST
    suspend fun download(@Tag path: String, @Header("Dropbox-API-Arg") argument: String, @Url url: String): ResponseBody

    /** An RPC call with a JSON body; its answer is read by [post]. */
    @POST
    suspend fun postJson(@Url url: String, @Body body: RequestBody): ResponseBody

    /** Revokes the token given in [authorization] (DropboxRemote.revokeToken). */
    @POST
    suspend fun revokeToken(@Url url: String, @Header("Authorization") authorization: String): ResponseBody

    /** An RPC call without arguments; its answer is read by [postNoBody]. */
    @POST
    suspend fun postEmpty(@Url url: String): ResponseBody

    /** Exchanges an authorization code (PKCE) for tokens; the answer is read by [exchangeToken]. */
    @FormUrlEncoded
    @POST("oauth2/token")
    suspend fun exchangeTokenRaw(
        @Field("code") authCode: String,
        @Field("code_verifier") verifier: String,
        @Field("grant_type") grantType: String,
        @Field("redirect_uri") redirectUrl: String,
        @Field("client_id") appKey: String
    ): ResponseBody

    /** Blocking refresh, called from the OkHttp authenticator. */
    @FormUrlEncoded
    @POST("oauth2/token")
    fun refreshToken(
        @Field("refresh_token") refreshToken: String,
        @Field("grant_type") grantType: String,
        @Field("client_id") appKey: String
    ): Call<DropboxTokensResponse>
}

/** The generic calls the callers make with their request and answer types (Retrofit methods can't take type variables). */
suspend inline fun <reified Req, reified Resp> DropboxApi.post(body: Req, url: String): Resp {
    val gson = Gson()
    val json = gson.toJson(body).toByteArray()
    val answer = postJson(url, json.toRequestBody("application/json".toMediaType()))
    return answer.use { gson.fromJson(it.charStream(), Resp::class.java) }
}

suspend inline fun <reified Resp> DropboxApi.postNoBody(url: String): Resp =
    postEmpty(url).use { Gson().fromJson(it.charStream(), Resp::class.java) }

suspend inline fun <reified Resp> DropboxApi.exchangeToken(
    authCode: String,
    verifier: String,
    grantType: String,
    redirectUrl: String,
    appKey: String
): Resp = exchangeTokenRaw(authCode, verifier, grantType, redirectUrl, appKey).use { Gson().fromJson(it.charStream(), Resp::class.java) }
