/*
 * Declares the Retrofit calls for the Vimeo account and video upload flow: read the user, get or
 * revoke tokens, create a video entry, tag it, send its bytes in tus chunks and delete it. The
 * calls that return Response let the caller read the status code instead of getting an exception
 * on a non-2xx reply.
 */
package app.remote.api

import com.pelnodor.luma.data.network.model.vimeo.VimeoAddTagsRequest
import com.pelnodor.luma.data.network.model.vimeo.VimeoCreateVideoRequest
import com.pelnodor.luma.data.network.model.vimeo.VimeoCreateVideoResponse
import com.pelnodor.luma.data.network.model.vimeo.VimeoTokensRequest
import com.pelnodor.luma.data.network.model.vimeo.VimeoTokensResponse
import com.pelnodor.luma.data.network.model.vimeo.VimeoUserResponse

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Url

import okhttp3.RequestBody
import okhttp3.ResponseBody

interface VimeoApi {

    @GET("/me")
    suspend fun getCurrentUser(): VimeoUserResponse

    @DELETE("/tokens")
    suspend fun deleteTokens(@Header("Authorization") authorization: String): Response<ResponseBody>

    /**
     * The Authorization header is passed on each call rather than set here, and the Accept header
     * pins version 3.4 of the API.
     */
    @POST("/oauth/access_token")
    @Headers("Accept: application/vnd.vimeo.*+json;version=3.4")
    suspend fun requestAccessToken(
        @Body body: VimeoTokensRequest,
        @Header("Authorization") authorization: String
    ): VimeoTokensResponse

    @POST("/me/videos")
    @Headers("Accept: application/vnd.vimeo.*+json;version=3.4")
    suspend fun createVideo(@Body body: VimeoCreateVideoRequest): VimeoCreateVideoResponse

    @PUT("/videos/{video_id}/tags")
    suspend fun addVideoTags(
        @Path("video_id") videoId: String,
        @Body body: List<VimeoAddTagsRequest>
    ): Response<Unit>

    @PATCH
    @Headers(
        "Tus-Resumable: 1.0.0",
        "Content-Type: application/offset+octet-stream",
        "Accept: application/vnd.vimeo.*+json;version=3.4"
    )
    suspend fun uploadChunk(
        @Body body: RequestBody,
        @Header("Upload-Offset") uploadOffset: Long,
        @Url url: String
    ): Response<Unit>

    @DELETE("/videos/{video_id}")
    suspend fun deleteVideo(@Path("video_id") videoId: String): Response<Unit>
}
