/*
 * Static map from asset path to that asset's text, filled by readAsset.
 */
package app.di;

import java.util.HashMap;

public final class AssetCache {
    public static final HashMap cache = new HashMap<>();
}
