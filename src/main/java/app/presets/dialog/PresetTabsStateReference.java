/*
 * A singleton property reference that reads presetTabsState from PresetViewState. get casts its
 * argument, so only PresetViewState instances are accepted.
 */
package app.presets.dialog;

import runtime.PropertyReference2;

import app.presets3.PresetViewState;

public final class PresetTabsStateReference extends PropertyReference2 {
    public static final PresetTabsStateReference INSTANCE = new PresetTabsStateReference();

    public PresetTabsStateReference() {
        super(PresetViewState.class, "presetTabsState",
                "getPresetTabsState()Lcom/pelnodor/luma/ui/screens/effects/presets/model/PresetTabsState;");
    }

    @Override // runtime.PropertyReference2
    public final Object get(Object obj) {
        return ((PresetViewState) obj).presetTabsState;
    }
}
