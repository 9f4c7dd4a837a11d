/*
 * Shared INSTANCE binds PlayerViewState, the field name and its boolean getter signature in one
 * reference object.
 */
package app.player3;

import app.player4.PlayerViewState;
import runtime.PropertyReference2;

/**
 * Property reference for PlayerViewState.garvaToControlsVisibility, used to observe that single
 * boolean field.
 */
public final class GarvaToControlsVisibilityAccessor extends PropertyReference2 {
    public static final GarvaToControlsVisibilityAccessor INSTANCE = new GarvaToControlsVisibilityAccessor();

    public GarvaToControlsVisibilityAccessor() {
        super(PlayerViewState.class, "garvaToControlsVisibility", "getGarvaToControlsVisibility()Z");
    }

    @Override
    public final Object get(Object obj) {
        // Casts the argument, so passing anything other than a PlayerViewState throws
        // ClassCastException.
        return ((PlayerViewState) obj).garvaToControlsVisibility;
    }
}
