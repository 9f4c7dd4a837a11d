package api;

/**
 * Network module of the app component; its factories (app.di.CloudApiFactory, MiscServiceFactory,
 * ApiServiceProvider, ApiClientProvider) build the Retrofit clients of the outside hosts.
 */
public final class ApiModule {
    /** The app component holder LumaApp.onStop reuses once created. */
    public static app.di2.ComponentHolder componentHolder;

    /**
     * The base URL a client uses: the system property "luma.baseUrl." + the host of the code's own
     * URL (for example luma.baseUrl.api.box.com=http://127.0.0.1:8080/) when it is set, so runs
     * and tests point a client at loopback; otherwise the code's own URL.
     */
    public static String baseUrl(String defaultUrl) {
        String host = java.net.URI.create(defaultUrl).getHost();
        String override = System.getProperty("luma.baseUrl." + host);
        return override != null && !override.isEmpty() ? override : defaultUrl;
    }

    /**
     * The master track's ducking activities as the audio workers hold them (AudioExportThread.syncInfo,
     * AudioPlayerDecoder.sampleHistory, ReverseAudioPlayerDecoder.timestamps): an AtomicLongArray
     * the encoder/controller thread swaps in whole and the decode thread reads, two slots per
     * activity (positionUs, then 1 when active / 0 when not).
     */
    public static java.util.concurrent.atomic.AtomicLongArray toSyncInfo(java.util.List<app.sonic.DuckingMasterActivity> activities) {
        java.util.concurrent.atomic.AtomicLongArray array = new java.util.concurrent.atomic.AtomicLongArray(activities.size() * 2);
        for (int i = 0; i < activities.size(); i++) {
            app.sonic.DuckingMasterActivity activity = activities.get(i);
            array.set(2 * i, activity.positionUs);
            array.set(2 * i + 1, activity.isActive ? 1L : 0L);
        }
        return array;
    }

    /** The activities held in an array written by toSyncInfo, in their order (the list DuckingAutoFilter reads). */
    public static java.util.List<app.sonic.DuckingMasterActivity> snapshot(java.util.concurrent.atomic.AtomicLongArray array) {
        int count = array.length() / 2;
        java.util.ArrayList<app.sonic.DuckingMasterActivity> activities = new java.util.ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            activities.add(new app.sonic.DuckingMasterActivity(array.get(2 * i), array.get(2 * i + 1) != 0L));
        }
        return activities;
    }

    /** toSyncInfo under the name AudioPlayerController calls it by (handing the activities to a decoder). */
    public static java.util.concurrent.atomic.AtomicLongArray toList(java.util.List<app.sonic.DuckingMasterActivity> activities) {
        return toSyncInfo(activities);
    }

    /** snapshot under the name the reverse decoder calls it by. */
    public static java.util.List<app.sonic.DuckingMasterActivity> sumTimestamps(java.util.concurrent.atomic.AtomicLongArray array) {
        return snapshot(array);
    }
}
