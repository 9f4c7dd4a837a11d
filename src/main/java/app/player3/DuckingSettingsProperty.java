/*
 * Property reference to duckingSettings of PlayerViewState, exposed as a single INSTANCE.
 */
package app.player3;

import app.player4.PlayerViewState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class DuckingSettingsProperty extends PropertyReference1Impl {
    public static final DuckingSettingsProperty INSTANCE = new DuckingSettingsProperty();

    public DuckingSettingsProperty() {
        super(PlayerViewState.class, "duckingSettings", "getDuckingSettings()Lcom/pelnodor/luma/domain/entity/helpsettings/DuckingSettings;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // The receiver must be a PlayerViewState; otherwise the cast throws ClassCastException.
        return ((PlayerViewState) obj).duckingSettings;
    }
}
