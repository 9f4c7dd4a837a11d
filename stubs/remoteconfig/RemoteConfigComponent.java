package remoteconfig;

/**
 * Stand-in for Firebase Remote Config's RemoteConfigComponent: hands out the default RemoteConfig. No
 * Firebase component registrar registers it, so FirebaseApp.get(RemoteConfigComponent.class) fails as in
 * an app without remote config.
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
