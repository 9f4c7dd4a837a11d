package app.settings2;

import support.PropertyReference2;

/**
 * Property reference that reads the currently selected HelpAndSettingsTab from a ViewState.
 */
public final class CurrentSettingsTabProperty extends PropertyReference2 {

    public static final CurrentSettingsTabProperty INSTANCE = new CurrentSettingsTabProperty();

    public CurrentSettingsTabProperty() {
        super(ViewState.class, "currentSettingsTab", "getCurrentSettingsTab()Lcom/pelnodor/luma/domain/entity/helpsettings/HelpAndSettingsTab;");
    }

    @Override
    public final Object get(Object obj) {
        return ((ViewState) obj).currentSettingsTab;
    }
}
