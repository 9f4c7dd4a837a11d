/*
 * Handles OkHttp authentication challenges by building a GooglePhotoTokenRefresher from this
 * authenticator and the failed response and giving it to l3.g1. The result is cast to the Request
 * OkHttp should retry, and null makes OkHttp give up.
 */
package auth;

import google.GooglePhotoApi;
import app.sync.RemoteConfigValueLoader;
import com.google.android.gms.internal.measurement.l3;
import com.pelnodor.luma.data.cache.datasource.IGooglePhotosTokensDataSource;
import kotlinx.coroutines.sync.Mutex;
import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

public final class GooglePhotosAuthenticator implements Authenticator {

    /**
     * Being static, this mutex is shared across every GooglePhotosAuthenticator instance in the
     * process.
     */
    public static final Mutex MUTEX = wl.c_2.a();
    /** MUTEX under the name GooglePhotoTokenRefresher reads it. */
    public static final Mutex LOG = MUTEX;

    public final GooglePhotoApi api;
    public final IGooglePhotosTokensDataSource tokensDataSource;
    public final RemoteConfigValueLoader remoteConfigDataStore;


    public GooglePhotosAuthenticator(
            GooglePhotoApi api,
            IGooglePhotosTokensDataSource tokensDataSource,
            RemoteConfigValueLoader remoteConfigDataStore
    ) {
        this.api = api;
        this.tokensDataSource = tokensDataSource;
        this.remoteConfigDataStore = remoteConfigDataStore;
    }

    @Override
    public final Request authenticate(Route route, Response response) {
        // Any non-Request result other than null throws ClassCastException here.
        return (Request) l3.g1(new GooglePhotoTokenRefresher(this, response, null));
    }
}
