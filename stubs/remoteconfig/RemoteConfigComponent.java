package remoteconfig;

/**
 * Stand-in for Firebase Remote Config's RemoteConfigComponent: hands out the default RemoteConfig.
 * RemoteConfigRegistrar registers it with FirebaseApp (the manifest's ComponentDiscoveryService names the
 * registrar).
 */
public class RemoteConfigComponent {
    private final RemoteConfig defaultConfig;

    public RemoteConfigComponent(RemoteConfig defaultConfig) {
        this.defaultConfig = defaultConfig;
    }

    public RemoteConfig getDefault() {
        return defaultConfig;
    }
}
