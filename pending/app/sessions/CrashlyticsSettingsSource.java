/*
 * Holds what a remote settings source needs: a settings cache, the coroutine context to run on,
 * and a fixed host name set in the constructor.
 */
package app.sessions;

import kotlin.coroutines.CoroutineContext;

import settings.SettingsCache;

public final class CrashlyticsSettingsSource implements AssetBounds {
    public final CoroutineContext dispatcher;
    public final String settingsHost;
    public final SettingsCache settingsStore;

    public CrashlyticsSettingsSource(SettingsCache settingsStore, CoroutineContext dispatcher) {
        this.settingsStore = settingsStore;
        this.dispatcher = dispatcher;
        this.settingsHost = "firebase-settings.crashlytics.com";
    }
}
