/*
 * The fetch result is ignored, and this RemoteConfig's activate always gives false.
 */
package remoteconfig;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

/** Stand-in for FirebaseRemoteConfig.fetchAndActivate's step: once the fetch succeeded, activate. */
public final class ActivateOnSuccess implements SuccessContinuation<Object, Boolean> {
    public final RemoteConfig config;

    public ActivateOnSuccess(RemoteConfig config) {
        this.config = config;
    }

    @Override
    public Task<Boolean> then(Object unused) {
        return config.activate();
    }
}
