package app.remote.api

import com.pelnodor.luma.data.network.model.box.BoxAddSharedLinkRequest
import com.pelnodor.luma.data.network.model.box.BoxAppendSessionResponse
import com.pelnodor.luma.data.network.model.box.BoxCommitSessionRequest
import com.pelnodor.luma.data.network.model.box.BoxCreateFileRequest
import com.pelnodor.luma.data.network.model.box.BoxCreateFileResponse
import com.pelnodor.luma.data.network.model.box.BoxCreateUploadSessionRequest
import com.pelnodor.luma.data.network.model.box.BoxCreateUploadSessionResponse
import com.pelnodor.luma.data.network.model.box.BoxFileInfoResponse
import com.pelnodor.luma.data.network.model.box.BoxGetFilesResponse
import com.pelnodor.luma.data.network.model.box.BoxTokensResponse
import com.pelnodor.luma.data.network.model.box.BoxUploadFileResponse
import com.pelnodor.luma.data.network.model.box.BoxUserResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * Box content API (v2.0) endpoints, as app.sync.BoxFileRepository, app.media3.BoxRepositoryImpl and
 * auth.BoxAuthenticator call them. The base URL is https://api.box.com (app.di.CloudApiFactory 0,
 * ApiServiceProvider 0); the upload host's URLs come from the callers or the upload session.
 */
interface BoxApi {

    @GET("2.0/users/me")
    suspend fun getUser(@Query("fields") fields: String): BoxUserResponse

    @GET("2.0/folders/{folder_id}/items")
    suspend fun getFolderItems(
        @Path("folder_id") folderId: String,
        @Query("fields") fields: String
    ): BoxGetFilesResponse

    /** The items of one type ("file" or "folder") under [folderId]. */
    @GET("2.0/search")
    suspend fun getFolderItemsByType(
        @Query("ancestor_folder_ids") folderId: String,
        @Query("type") type: String,
        @Query("fields") fields: String
    ): BoxGetFilesResponse

    @GET("2.0/search")
    suspend fun search(
        @Query("query") query: String,
        @Query("fields") fields: String
    ): BoxGetFilesResponse

    @GET("2.0/files/{file_id}")
    suspend fun getFileInfo(
        @Path("file_id") fileId: String,
        @Query("fields") fields: String
    ): BoxFileInfoResponse

    /** The file's content; Box answers with a redirect to the download URL, which OkHttp follows. */
    @Streaming
    @GET("2.0/files/{file_id}/content")
    suspend fun getDownloadUrl(@Path("file_id") fileId: String): ResponseBody

    /** Creates a folder (name and parent id) under its parent. */
    @POST("2.0/folders")
    suspend fun createFile(
        @Body request: BoxCreateFileRequest,
        @Query("fields") fields: String
    ): BoxCreateFileResponse

    /** Single-request upload (attributes JSON and the file) to the upload host's [url]. */
    @Multipart
    @POST
    suspend fun uploadFileContent(
        @Url url: String,
        @Part("attributes") metadata: BoxCreateFileRequest,
        @Part file: MultipartBody.Part,
        @Query("fields") fields: String
    ): BoxUploadFileResponse

    @POST("https://upload.box.com/api/2.0/files/upload_sessions")
    suspend fun createUploadSession(@Body sessionData: BoxCreateUploadSessionRequest): BoxCreateUploadSessionResponse

    /** One part of a chunked upload, sent to the session's upload_part URL. */
    @PUT
    suspend fun uploadPart(
        @Url url: String,
        @Header("Content-Range") contentRange: String,
        @Header("Digest") digest: String,
        @Body fileSegment: RequestBody
    ): BoxAppendSessionResponse

    /** Commits the uploaded parts at the session's commit URL; [digest] is the whole file's SHA-1. */
    @POST
    suspend fun commitUploadSession(
        @Url url: String,
        @Header("Digest") digest: String,
        @Body parts: BoxCommitSessionRequest
    ): BoxUploadFileResponse

    @PUT("2.0/files/{file_id}")
    suspend fun addSharedLink(
        @Path("file_id") fileId: String,
        @Query("fields") fields: String,
        @Body request: BoxAddSharedLinkRequest
    ): BoxFileInfoResponse

    @FormUrlEncoded
    @POST("oauth2/token")
    suspend fun getTokens(
        @Field("code") authCode: String,
        @Field("client_secret") clientSecret: String,
        @Field("grant_type") grantType: String,
        @Field("client_id") clientId: String
    ): BoxTokensResponse

    /** Blocking refresh, called from the OkHttp authenticator. */
    @FormUrlEncoded
    @POST("oauth2/token")
    fun refreshAccessToken(
        @Field("refresh_token") refreshToken: String,
        @Field("client_secret") clientSecret: String,
        @Field("client_id") clientId: String,
        @Field("grant_type") grantType: String
    ): Call<BoxTokensResponse>

    @FormUrlEncoded
    @POST("oauth2/revoke")
    suspend fun revokeToken(
        @Field("client_id") clientId: String,
        @Field("client_secret") clientSecret: String,
        @Field("token") token: String
    ): ResponseBody
}
