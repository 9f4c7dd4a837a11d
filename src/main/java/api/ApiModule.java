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
}
