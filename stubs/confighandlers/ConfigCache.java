package confighandlers;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Firebase Remote Config's ConfigCacheClient (remote config is not served): the parameter
 * values of one cache (activated, defaults or fetched). Empty unless code puts values in.
 */
public class ConfigCache {
    public final Map<String, String> values = new HashMap<>();

    /** The cached container, as a finished task. */
    public Task<Map<String, String>> get() {
        return Tasks.forResult(values);
    }
}
