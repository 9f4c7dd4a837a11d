/*
 * Kotlin property reference to ViewState's currentSettingsTab, shared through INSTANCE; get casts
 * the receiver to ViewState and returns the tab object as stored, with no boxing.
 */
package app.settings2;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class CurrentSettingsTabProperty extends PropertyReference1Impl {

    public static final CurrentSettingsTabProperty INSTANCE = new CurrentSettingsTabProperty();

    public CurrentSettingsTabProperty() {
        super(ViewState.class, "currentSettingsTab", "getCurrentSettingsTab()Lcom/pelnodor/luma/domain/entity/helpsettings/HelpAndSettingsTab;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ViewState) obj).currentSettingsTab;
    }
}
