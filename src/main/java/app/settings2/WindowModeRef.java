/*
 * Kotlin property reference to ViewState.windowMode, whose type is SettingsWindowMode, nested in
 * HelpSettingsViewModel; get returns it from a ViewState receiver through the static INSTANCE.
 */
package app.settings2;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class WindowModeRef extends PropertyReference1Impl {
    public static final WindowModeRef INSTANCE = new WindowModeRef();

    public WindowModeRef() {
        super(ViewState.class, "windowMode", "getWindowMode()Lcom/pelnodor/luma/ui/custom/helpsettings/HelpSettingsViewModel$SettingsWindowMode;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((ViewState) receiver).windowMode;
    }
}
