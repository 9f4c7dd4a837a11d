package confighandlers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Stand-in for Firebase Remote Config's ConfigFetchHandler: its settings, custom headers, fetched cache and
 * executor. There is no remote config server in this build: a fetch never reaches one (see
 * androidx.media3.exoplayer.analytics.n_2).
 */
public class FetchHandler {
    /** 12 hours, the library's default minimum fetch interval in seconds. */
    public static final long DEFAULT_MINIMUM_FETCH_INTERVAL = 43200L;

    public final FetchSettings settings;
    public final Map<String, String> customHeaders = new HashMap<>();
    public final ConfigCache fetchedCache = new ConfigCache();
    public final Executor executor;

    public FetchHandler(FetchSettings settings, Executor executor) {
        this.settings = settings;
        this.executor = executor;
    }
}
