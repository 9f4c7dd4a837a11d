package app.player3;

import app.player4.PlayerViewState;
import support.PropertyGetter;

/**
 * Reads duckingSettings from a player view state given as its untyped argument.
 */
public final class DuckingSettingsProperty extends PropertyGetter {
    public static final DuckingSettingsProperty INSTANCE = new DuckingSettingsProperty();

    public DuckingSettingsProperty() {
        super(PlayerViewState.class, "duckingSettings", "getDuckingSettings()Lcom/pelnodor/luma/domain/entity/helpsettings/DuckingSettings;");
    }

    @Override
    public final Object get(Object obj) {
        return ((PlayerViewState) obj).duckingSettings;
    }
}
