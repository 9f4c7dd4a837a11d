/*
 * Answers OkHttp authentication challenges by passing a YouTubeTokenRefresher, built from this
 * authenticator and the failed response, to l3.g1. That value is cast to the Request OkHttp
 * retries, where null declines the retry. The api field is typed as GoogleDriveApi.
 */
package auth;

import google.GoogleDriveApi;
import app.sync.RemoteConfigValueLoader;
import com.google.android.gms.internal.measurement.l3;
import com.pelnodor.luma.data.cache.datasource.IYoutubeTokensDataSource;
import kotlinx.coroutines.sync.Mutex;
import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

public final class YoutubeAuthenticator implements Authenticator {

    /**
     * Static, so every YoutubeAuthenticator instance in the process shares this one mutex.
     */
    public static final Mutex MUTEX = wl.c_2.a();
    /** MUTEX under the name YouTubeTokenRefresher reads it. */
    public static final Mutex LOG = MUTEX;

    public final GoogleDriveApi api;
    public final IYoutubeTokensDataSource tokensDataSource;
    public final RemoteConfigValueLoader remoteConfigDataStore;


    public YoutubeAuthenticator(
            GoogleDriveApi api,
            IYoutubeTokensDataSource tokensDataSource,
            RemoteConfigValueLoader remoteConfigDataStore
    ) {
        this.api = api;
        this.tokensDataSource = tokensDataSource;
        this.remoteConfigDataStore = remoteConfigDataStore;
    }

    @Override
    public final Request authenticate(Route route, Response response) {
        // A result that is neither a Request nor null throws ClassCastException at this cast.
        return (Request) l3.g1(new YouTubeTokenRefresher(this, response, null));
    }
}
