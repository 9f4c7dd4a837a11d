package app.report;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import java.util.Map;

/** Facade for the crash reporter's custom keys under this name: putAll -> FirebaseCrashlytics.setCustomKey for each entry. */
public final class CrashKeys {
    private CrashKeys() {
    }

    public static void putAll(FirebaseCrashlytics crashlytics, Map<?, ?> keys) {
        for (Map.Entry<?, ?> entry : keys.entrySet()) {
            crashlytics.setCustomKey(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
        }
    }
}
