/*
 * Refreshes the access token when OkHttp reports an authentication challenge. Under a lock on this
 * instance, it may first clear tokens on a 401, then exchanges the stored refresh token, saves the
 * reply, and retries the request with a Bearer header. Without a new access token it returns null,
 * so OkHttp stops. The stored tokens are cleared at that point unless the refresh failed with an
 * IOException.
 */
package auth;

import app.remote.api.MicrosoftGraphApi;
import com.pelnodor.luma.data.cache.datasource.IOneDriveTokensDataSource;
import com.pelnodor.luma.data.network.model.onedrive.OneDriveTokensResponse;
import retrofit2.Call;
import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

public final class OneDriveAuthenticator implements Authenticator {
    
    public final MicrosoftGraphApi api;
    public final IOneDriveTokensDataSource tokensDataSource;


    public OneDriveAuthenticator(
            MicrosoftGraphApi api,
            IOneDriveTokensDataSource tokensDataSource
    ) {
        this.api = api;
        this.tokensDataSource = tokensDataSource;
    }

    @Override
    public final Request authenticate(Route route, Response response) {
        String accessToken = null;
        // Set only by an IOException, so tokens survive a refresh that could not reach the server.
        boolean networkFailed = false;
        synchronized (this) {
            // A 401 clears the stored tokens only when no refresh token is stored, since there
            // is then nothing to refresh with.
            if (response.code() == 401 && tokensDataSource.getOneDriveRefreshToken() == null) tokensDataSource.clearOneDriveTokens();
            try {
                // Read again after the possible clear; when null, no call is made, and the tokens
                // are cleared once more below.
                String refreshToken = tokensDataSource.getOneDriveRefreshToken();
                if (refreshToken != null) {
                    Call<OneDriveTokensResponse> call = api.refreshToken(refreshToken, "YOUR_ONEDRIVE_CLIENT_ID", "exampleapp://redirect", "refresh_token", "https://login.live.com/oauth20_token.srf");
                    if (call != null) {
                        retrofit2.Response<OneDriveTokensResponse> resp = call.execute();
                        if (resp != null) {
                            // A non-success reply is treated like no reply.
                            if (!resp.isSuccessful()) resp = null;
                            if (resp != null) {
                                OneDriveTokensResponse body = resp.body();
                                if (body != null) {
                                    // A reply without a new refresh token updates only the access
                                    // token.
                                    if (body.getRefreshToken() == null) {
                                        tokensDataSource.setOneDriveAccessToken(body.getAccessToken());
                                    } else {
                                        tokensDataSource.saveOneDriveTokens(body.getAccessToken(), body.getRefreshToken());
                                    }
                                    accessToken = body.getAccessToken();
                                }
                            }
                        }
                    }
                }
            } catch (java.io.IOException e) {
                networkFailed = true;
            } catch (Throwable ignored) {
            }
        }

        if (accessToken == null) {
            // Other exceptions leave networkFailed false, so they clear the tokens just as a
            // rejected refresh does.
            if (!networkFailed) tokensDataSource.clearOneDriveTokens();
            return null;
        }
        // Retries the original request with its Authorization header replaced by the new token.
        return response.request().newBuilder()
                .header("Authorization", "Bearer " + accessToken)
                .build();
    }
}
