/*
 * Kotlin property reference to PlayerViewState.isPlayerGlViewVisible; the shared INSTANCE reads
 * the flag from whatever state object get receives.
 */
package app.player3;

import app.player4.PlayerViewState;
import kotlin.jvm.internal.PropertyReference1Impl;

final public class PlayerGlViewVisibleReference extends PropertyReference1Impl {

    public static final app.player3.PlayerGlViewVisibleReference INSTANCE = new app.player3.PlayerGlViewVisibleReference();

    public PlayerGlViewVisibleReference() {
        super(PlayerViewState.class, "isPlayerGlViewVisible", "isPlayerGlViewVisible()Z", 0);
    }

    @Override
    public Object get(Object p1) {
        // Casts first, so an argument that is not a PlayerViewState throws ClassCastException.
        return ((PlayerViewState)p1).isPlayerGlViewVisible;
    }
}
