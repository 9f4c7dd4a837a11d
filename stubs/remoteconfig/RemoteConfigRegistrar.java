package remoteconfig;

import android.content.Context;
import com.google.firebase.FirebaseApp;
import com.google.firebase.annotations.concurrent.Blocking;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.Dependency;
import com.google.firebase.components.Qualified;
import confighandlers.FetchHandler;
import confighandlers.FetchSettings;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Stand-in for Firebase Remote Config's RemoteConfigRegistrar (the manifest's ComponentDiscoveryService
 * names it, as firebase-config's library manifest does): registers the RemoteConfigComponent with one
 * default RemoteConfig whose caches are empty; a fetch fails (no server).
 */
public class RemoteConfigRegistrar implements ComponentRegistrar {
    @Override
    public List<Component<?>> getComponents() {
        Qualified<Executor> blocking = Qualified.qualified(Blocking.class, Executor.class);
        return Collections.singletonList(Component.builder(RemoteConfigComponent.class)
                .add(Dependency.required(Context.class))
                .add(Dependency.required(FirebaseApp.class))
                .add(Dependency.required(blocking))
                .factory(container -> {
                    Context context = container.get(Context.class);
                    String appId = container.get(FirebaseApp.class).getOptions().getApplicationId();
                    Executor executor = container.get(blocking);
                    // ConfigMetadataClient's preferences for the default namespace.
                    FetchSettings settings = new FetchSettings(
                            context.getSharedPreferences("frc_" + appId + "_firebase_settings", Context.MODE_PRIVATE));
                    RemoteConfig config = new RemoteConfig(new FetchHandler(settings, executor), executor);
                    // The app's in-app defaults (res/xml/remote_config_defaults.xml), as the app hands them to setDefaultsAsync.
                    int defaults = context.getResources().getIdentifier("remote_config_defaults", "xml", context.getPackageName());
                    if (defaults != 0) config.setDefaults(context, defaults);
                    return new RemoteConfigComponent(config);
                })
                .build());
    }
}
