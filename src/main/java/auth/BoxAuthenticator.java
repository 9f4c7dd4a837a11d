/*
 * Answers OkHttp authentication challenges by building a BoxTokenRefresher from this authenticator
 * and the failed response and passing it to l3.g1. Whatever that yields is cast to the Request
 * OkHttp should retry; null tells OkHttp not to retry.
 */
package auth;

import app.remote.api.BoxApi;
import app.sync.RemoteConfigValueLoader;
import com.google.android.gms.internal.measurement.l3;
import com.pelnodor.luma.data.cache.datasource.IBoxTokensDataSource;
import kotlinx.coroutines.sync.Mutex;
import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

public final class BoxAuthenticator implements Authenticator {
    
    /**
     * Static, so one mutex is shared by every BoxAuthenticator instance in the process.
     */
    public static final Mutex MUTEX = wl.c_2.a();
    /** MUTEX under the name BoxTokenRefresher reads it. */
    public static final Mutex LOG = MUTEX;
    
    public final BoxApi api;
    public final IBoxTokensDataSource tokensDataSource;
    public final RemoteConfigValueLoader remoteConfigDataStore;

    
    public BoxAuthenticator(
            BoxApi api,
            IBoxTokensDataSource tokensDataSource,
            RemoteConfigValueLoader remoteConfigDataStore
    ) {
        this.api = api;
        this.tokensDataSource = tokensDataSource;
        this.remoteConfigDataStore = remoteConfigDataStore;
    }
    
    @Override
    public final Request authenticate(Route route, Response response) {
        // A result that is not a Request makes this cast throw ClassCastException.
        return (Request) l3.g1(new BoxTokenRefresher(this, response, null));
    }
}
