/*
 * Reference to the project field of PlayerViewState, as opposed to the project of the storyline
 * ViewState. INSTANCE is shared, and get casts the receiver and returns the field unchanged.
 */
package app.player3;

import app.player4.PlayerViewState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class PlayerProjectProperty extends PropertyReference1Impl {
    public static final PlayerProjectProperty INSTANCE = new PlayerProjectProperty();

    public PlayerProjectProperty() {
        super(PlayerViewState.class, "project", "getProject()Lcom/pelnodor/luma/domain/entity/Project;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((PlayerViewState) obj).project;
    }
}
