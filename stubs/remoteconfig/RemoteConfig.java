package remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import confighandlers.FetchHandler;
import confighandlers.ParameterGetter;
import java.util.concurrent.Executor;

/**
 * Stand-in for FirebaseRemoteConfig (remote config is not served): its parameter reader, fetch handler and
 * executor. Only defaults and activated values already in the caches are known.
 */
public class RemoteConfig {
    public final ParameterGetter getHandler = new ParameterGetter();
    public final FetchHandler fetchHandler;
    public final Executor executor;

    public RemoteConfig(FetchHandler fetchHandler, Executor executor) {
        this.fetchHandler = fetchHandler;
        this.executor = executor;
    }

    /** Activates the last fetched values; nothing is ever fetched here, so nothing changes (false). */
    public Task<Boolean> activate() {
        return Tasks.forResult(false);
    }
}
