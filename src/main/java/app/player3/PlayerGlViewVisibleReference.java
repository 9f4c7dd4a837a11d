package app.player3;

import app.player4.PlayerViewState;
import lambdas.PropertyReference2;

/**
 * Property reference that reads isPlayerGlViewVisible from a PlayerViewState.
 */
final public class PlayerGlViewVisibleReference extends PropertyReference2 {

    public static final app.player3.PlayerGlViewVisibleReference INSTANCE = new app.player3.PlayerGlViewVisibleReference();

    public PlayerGlViewVisibleReference() {
        // The descriptor ()Z names a boolean getter.
        super(PlayerViewState.class, "isPlayerGlViewVisible", "isPlayerGlViewVisible()Z");
    }

    @Override
    public Object get(Object p1) {
        return ((PlayerViewState)p1).isPlayerGlViewVisible;
    }
}
