/*
 * Reads session settings from the app manifest's metadata once, at construction, and serves them
 * through SessionConfigSource. Each getter returns null when its key is absent, so callers can
 * tell an unset value from a set one. The restart timeout is stored as a whole number of seconds
 * and turned into a Duration. fetchRemoteConfigs has nothing to fetch and completes at once.
 */
package app.sessions;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.time.Duration;
import kotlin.time.DurationUnit;

import timing.JobFactory;

public final class ManifestSessionConfigs implements SessionConfigSource {
    public final Bundle metadata;

    public ManifestSessionConfigs(Context context) {
        try {
            Bundle bundle;
            // From API 33 the flags come from a helper call, while older levels pass the integer
            // flag directly.
            if (Build.VERSION.SDK_INT >= 33) {
                bundle = context.getPackageManager().getApplicationInfo(context.getPackageName(), androidx.activity.h_2.e()).metaData;
            } else {
                bundle = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128).metaData;
            }
            // Metadata is null when the manifest declares none, and the empty bundle lets every
            // getter call containsKey without a null check.
            this.metadata = bundle == null ? Bundle.EMPTY : bundle;
        } catch (Throwable th) {
            // Any failure, such as a missing package, is rethrown unchanged, so construction fails
            // instead of yielding empty settings.
            throw sneakyThrow(th);
        }
    }

    @Override
    public final Boolean getSessionEnabled() {
        // The key is checked first because getBoolean returns false for an absent key, which would
        // hide the difference between unset and false.
        if (metadata.containsKey("firebase_sessions_enabled")) {
            return Boolean.valueOf(metadata.getBoolean("firebase_sessions_enabled"));
        }
        return null;
    }

    @Override
    public final Duration getRestartTimeout() {
        Duration timeout = null;
        if (metadata.containsKey("firebase_sessions_sessions_restart_timeout")) {
            // The stored int is read as seconds, so a value of 1800 becomes a 30-minute Duration.
            timeout = new Duration(JobFactory.toDuration(metadata.getInt("firebase_sessions_sessions_restart_timeout"), DurationUnit.SECONDS));
        }
        return timeout;
    }

    @Override
    public final Double getSamplingRate() {
        if (metadata.containsKey("firebase_sessions_sampling_rate")) {
            return Double.valueOf(metadata.getDouble("firebase_sessions_sampling_rate"));
        }
        return null;
    }

    @Override
    public final Object fetchRemoteConfigs(Continuation continuation) {
        // Returns Unit with no suspension and no work.
        return Unit.INSTANCE;
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
