/*
 * Answers OkHttp authentication challenges by passing a GoogleDriveTokenRefresher, built from this
 * authenticator and the failed response, to l3.g1. The value that comes back is cast to the
 * Request OkHttp should retry; null means no retry.
 */
package auth;

import com.google.android.gms.internal.measurement.l3;
import com.pelnodor.luma.data.cache.datasource.IGoogleDriveTokensDataSource;
import google.GoogleApi;
import app.sync.RemoteConfigValueLoader;
import kotlinx.coroutines.sync.Mutex;
import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

public final class GoogleDriveAuthenticator implements Authenticator {

    /**
     * Static, so one mutex is shared by all GoogleDriveAuthenticator instances rather than one per
     * object.
     */
    public static final Mutex MUTEX = wl.c_2.a();
    /** MUTEX under the name GoogleDriveTokenRefresher reads it. */
    public static final Mutex LOG = MUTEX;

    public final GoogleApi api;
    public final IGoogleDriveTokensDataSource tokensDataSource;
    public final RemoteConfigValueLoader remoteConfigDataStore;


    public GoogleDriveAuthenticator(
            GoogleApi api,
            IGoogleDriveTokensDataSource tokensDataSource,
            RemoteConfigValueLoader remoteConfigDataStore
    ) {
        this.api = api;
        this.tokensDataSource = tokensDataSource;
        this.remoteConfigDataStore = remoteConfigDataStore;
    }

    @Override
    public final Request authenticate(Route route, Response response) {
        // A result that is not a Request or null throws ClassCastException at this cast.
        return (Request) l3.g1(new GoogleDriveTokenRefresher(this, response, null));
    }
}
