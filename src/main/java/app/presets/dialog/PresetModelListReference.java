/*
 * A singleton property reference that reads presetModelList from PresetViewState. The signature
 * declares a java.util.List getter, and get returns the field's list object directly.
 */
package app.presets.dialog;

import runtime.PropertyReference2;

import app.presets3.PresetViewState;

public final class PresetModelListReference extends PropertyReference2 {
    public static final PresetModelListReference INSTANCE = new PresetModelListReference();

    public PresetModelListReference() {
        super(PresetViewState.class, "presetModelList", "getPresetModelList()Ljava/util/List;");
    }

    @Override // runtime.PropertyReference2
    public final Object get(Object obj) {
        return ((PresetViewState) obj).presetModelList;
    }
}
