/*
 * Refreshes the access token when OkHttp reports an authentication challenge. Under a lock on this
 * instance, it exchanges the stored refresh token, saves what comes back, and retries the original
 * request with a Bearer header. Any outcome without a new access token, except a network failure,
 * clears the stored tokens and returns null, so OkHttp stops.
 */
package auth;

import app.remote.api.DropboxApi;
import com.pelnodor.luma.data.cache.datasource.IDropboxTokensDataSource;
import com.pelnodor.luma.data.network.model.dropbox.DropboxTokensResponse;
import retrofit2.Call;
import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

public final class DropboxAuthenticator implements Authenticator {
    
    public final DropboxApi api;
    public final IDropboxTokensDataSource tokensDataSource;


    public DropboxAuthenticator(DropboxApi api, IDropboxTokensDataSource tokensDataSource) {
        this.api = api;
        this.tokensDataSource = tokensDataSource;
    }

    @Override
    public final Request authenticate(Route route, Response response) {
        String accessToken = null;
        // Concurrent challenges on the same instance refresh one at a time, each making its own
        // call.
        synchronized (this) {
            try {
                String refreshToken = tokensDataSource.getDropboxRefreshToken();
                // Without a refresh token nothing is requested; accessToken stays null, and the
                // tokens are cleared below.
                if (refreshToken != null) {
                    Call<DropboxTokensResponse> call = api.refreshToken(refreshToken, "refresh_token", "YOUR_DROPBOX_APP_KEY");
                    if (call != null) {
                        retrofit2.Response<DropboxTokensResponse> resp = call.execute();
                        if (resp != null) {
                            // A non-success reply is handled like a missing one, so it too ends in
                            // clearing.
                            if (!resp.isSuccessful()) resp = null;
                            if (resp != null) {
                                DropboxTokensResponse body = resp.body();
                                if (body != null) {
                                    // When the reply omits a refresh token, only the access token
                                    // is replaced and the stored refresh token is kept.
                                    if (body.getRefreshToken() == null) {
                                        tokensDataSource.setDropboxAccessToken(body.getAccessToken());
                                    } else {
                                        tokensDataSource.saveDropboxTokens(body.getAccessToken(), body.getRefreshToken());
                                    }
                                    accessToken = body.getAccessToken();
                                }
                            }
                        }
                    }
                }
            } catch (java.io.IOException e) {
                // A network failure keeps the stored tokens; the client just does not retry.
                return null;
            } catch (Throwable ignored) {
            }
        }

        // Any other exception inside the block is swallowed with accessToken still null, so it
        // also clears the tokens; this step runs outside the lock.
        if (accessToken == null) {
            tokensDataSource.clearDropboxTokens();
            return null;
        }
        // The retry copies the failed request and replaces any existing Authorization header with
        // the new token.
        return response.request().newBuilder()
                .header("Authorization", "Bearer " + accessToken)
                .build();
    }
}
