/*
 * A singleton property reference that reads presetTab from PresetViewState, identified by its name
 * and a JVM getter signature that returns a PresetTab.
 */
package app.presets.dialog;

import runtime.PropertyReference2;

import app.presets3.PresetViewState;

public final class PresetTabReference extends PropertyReference2 {
    public static final PresetTabReference INSTANCE = new PresetTabReference();

    public PresetTabReference() {
        super(PresetViewState.class, "presetTab",
                "getPresetTab()Lcom/pelnodor/luma/ui/screens/effects/presets/model/PresetTab;");
    }

    @Override // runtime.PropertyReference2
    public final Object get(Object obj) {
        return ((PresetViewState) obj).presetTab;
    }
}
