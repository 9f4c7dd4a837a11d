/*
 * Reads a string Remote Config parameter for a coroutine, fetching and activating the config only
 * when no local value is found. The constructor takes the default RemoteConfig from the default
 * FirebaseApp. getValue checks the activated cache, then the defaults cache, and otherwise builds
 * a chain of Tasks. The outcome of that chain resumes the suspended caller through
 * FetchFailureListener or ValueCallbacks.
 */
package app.sync;

import android.util.Log;

import java.util.HashMap;

import confighandlers.ConfigCache;
import confighandlers.FetchHandler;
import confighandlers.FetchSettings;
import confighandlers.FetchType;
import confighandlers.ParameterGetter;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;
import datastore.ValueCallbacks;
import com.google.firebase.concurrent.FirebaseExecutors;
import com.google.firebase.FirebaseApp;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import lambdas.IndexedTaskContinuation;
import remoteconfig.ActivateOnSuccess;
import remoteconfig.RemoteConfig;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import java.util.concurrent.Executor;
import remoteconfig.RemoteConfigComponent;

public final class RemoteConfigValueLoader {

    public final RemoteConfig config;

    public RemoteConfigValueLoader() {
        // Throws if no default FirebaseApp has been initialized, so this class cannot be built
        // before that.
        FirebaseApp app = FirebaseApp.getInstance();
        // get() checks that the app was not deleted.
        // The default RemoteConfig instance is looked up only after ensureReady, so the app
        // components are available before the lookup.
        RemoteConfig remoteConfig = ((RemoteConfigComponent) app.get(RemoteConfigComponent.class)).getDefault();
        config = remoteConfig;
    }

    /**
     * Returns the activated or default value for the key right away. If neither has it, the config is
     * fetched and activated and the result is delivered through the listeners.
     */
    public final Object getValue(String key, Continuation<? super String> continuation) {
        RemoteConfig remoteConfig = this.config;
        ParameterGetter getHandler = remoteConfig.getHandler;
        ConfigCache activatedCache = getHandler.activatedCache;
        String activatedValue = ParameterGetter.getString(activatedCache, key);
        String stringValue = "";
        com.google.gson.internal.d_2 value;
        // Activated values win over defaults, and only an activated hit notifies the listeners.
        if (activatedValue != null) {
            getHandler.notifyListeners(ParameterGetter.getContainer(activatedCache), key);
            value = new com.google.gson.internal.d_2(activatedValue, 2);
        } else {
            String defaultValue = ParameterGetter.getString(getHandler.defaultsCache, key);
            if (defaultValue != null) {
                value = new com.google.gson.internal.d_2(defaultValue, 1);
            } else {
                Log.w("FirebaseRemoteConfig", String.format("No value of type '%s' exists for parameter key '%s'.", "FirebaseRemoteConfigValue", key));
                value = new com.google.gson.internal.d_2("", 0);
            }
        }
        int source = value.q;
        // When q is zero, nothing is returned here and the fetch below follows.
        if (source != 0) {
            if (source != 0) {
                stringValue = value.w;
                // Reached only when q is non-zero. A null w then throws IllegalArgumentException
                // instead of returning null.
                if (stringValue == null) {
                    throw new IllegalArgumentException("Value is null, and cannot be converted to the desired type.");
                }
            }
            return stringValue;
        }

        // SafeContinuation lets either listener resume the caller exactly once; a second resume
        // throws IllegalStateException.
        SafeContinuation safeContinuation = new SafeContinuation(IntrinsicsKt.intercepted(continuation));
        FetchHandler fetchHandler = remoteConfig.fetchHandler;
        FetchSettings settings = fetchHandler.settings;
        long defaultInterval = FetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL;
        // Read from the stored settings on each call, falling back to
        // FetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL when none is stored.
        long minimumFetchInterval = settings.prefs.getLong("minimum_fetch_interval_in_seconds", defaultInterval);
        // Copied so that adding the fetch-type header leaves fetchHandler.customHeaders unchanged.
        HashMap map = new HashMap<>(fetchHandler.customHeaders);
        map.put("X-Firebase-RC-Fetch-Type", FetchType.BASE.getValue() + "/1");
        Task cached = fetchHandler.fetchedCache.get();
        androidx.media3.exoplayer.analytics.n_2 fetchStep = new androidx.media3.exoplayer.analytics.n_2(fetchHandler, minimumFetchInterval, map);
        // Runs after the cached fetch Task finishes, on fetchHandler.executor. The next step runs
        // on the direct executor only if that one succeeds.
        Task fetched = cached.continueWithTask(fetchHandler.executor, fetchStep).onSuccessTask(FirebaseExecutors.directExecutor(), new IndexedTaskContinuation(17));
        ActivateOnSuccess activate = new ActivateOnSuccess(remoteConfig);
        // Activation runs only after a successful fetch, on the RemoteConfig executor.
        Task activated = fetched.onSuccessTask(remoteConfig.executor, activate);
        FetchFailureListener failureListener = new FetchFailureListener(safeContinuation);
        Executor listenerExecutor = TaskExecutors.MAIN_THREAD;
        // Both listeners run on the main thread. A failure anywhere in the chain skips the later
        // success steps and reaches FetchFailureListener.
        activated.addOnFailureListener(listenerExecutor, failureListener);
        ValueCallbacks callback = new ValueCallbacks(safeContinuation, this, key, 1);
        activated.addOnSuccessListener(listenerExecutor, new FetchSuccessListener(callback));
        // Returns COROUTINE_SUSPENDED while the Task chain is pending. If a listener has already
        // resumed the continuation, it returns that outcome directly or throws the exception it
        // was resumed with.
        Object outcome = safeContinuation.getOrThrow();
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        return outcome;
    }
}
