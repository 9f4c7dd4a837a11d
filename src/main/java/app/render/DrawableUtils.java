package app.render;

import app.cache.ProviderFactory;

/**
 * The static factory holder R8 merged under this name (player4.PlayerModule's assetCache): cache.ProviderFactory 5,
 * the player's transition effects.
 */
public final class DrawableUtils {
    public static final ProviderFactory provider = new ProviderFactory(5);

    private DrawableUtils() {
    }
}
