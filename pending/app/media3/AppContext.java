package app.media3;

import android.content.Context;

import repository.FontRepository;

/**
 * Holds the Android Context for font lookups, including access to assets and the content resolver.
 */
public final class AppContext implements FontRepository {

    public final Context context;

    public AppContext(Context context) {
        this.context = context;
    }
}
