package com.bumptech.glide

import com.pelnodor.luma.data.network.model.google.GoogleTokensResponse
import google.GoogleApi

/**
 * R8 merged app helpers into a class it named com.bumptech.glide.GeometryUtils (no such class in Glide); this holds the
 * members the files call. requestGoogleTokens (app.media3.GoogleDriveRepositoryImpl.exchangeAuthCode): the sign-in's
 * authorization code for Drive tokens, with the client and redirect of the sign-in page (getOAuthParams).
 */
object GeometryUtils {
    /** The static factory holder R8 merged here (player4.PlayerModule's imageLoader): sync.ServiceFactory 6, the extractor type mapper. */
    @JvmField
    val provider = app.sync.ServiceFactory(6)

    @JvmStatic
    suspend fun requestGoogleTokens(api: GoogleApi, code: String, clientSecret: String): GoogleTokensResponse =
        api.exchangeToken(code, "YOUR_GOOGLE_CLIENT_ID", clientSecret, "com.example.videoeditor:/redirect", "authorization_code")
}
