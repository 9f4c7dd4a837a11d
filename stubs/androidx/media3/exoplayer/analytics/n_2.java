package androidx.media3.exoplayer.analytics;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import confighandlers.FetchHandler;
import java.util.Map;

/**
 * Stand-in for Firebase Remote Config's fetch step under its obfuscated name (fetchIfCacheExpiredAndNotThrottled
 * with the minimum interval and headers). There is no remote config server in this build, so the fetch fails.
 */
public final class n_2 implements Continuation<Object, Task<Object>> {
    public final FetchHandler handler;
    public final long minimumFetchIntervalInSeconds;
    public final Map headers;

    public n_2(FetchHandler handler, long minimumFetchIntervalInSeconds, Map headers) {
        this.handler = handler;
        this.minimumFetchIntervalInSeconds = minimumFetchIntervalInSeconds;
        this.headers = headers;
    }

    @Override
    public Task<Object> then(Task<Object> cachedTask) {
        return Tasks.forException(new IllegalStateException("remote config stand-in: no fetch server"));
    }
}
