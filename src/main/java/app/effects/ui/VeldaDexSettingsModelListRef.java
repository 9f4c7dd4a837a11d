/*
 * Property reference to VeldaDexViewState's veldaDexSettingsModelList; the getter signature
 * registered with PropertyReference2 returns java.util.List, and get hands back the stored list
 * itself.
 */
package app.effects.ui;

import app.obvidor.VeldaDexViewState;
import runtime.PropertyReference2;

public final class VeldaDexSettingsModelListRef extends PropertyReference2 {
    public static final VeldaDexSettingsModelListRef INSTANCE = new VeldaDexSettingsModelListRef();

    public VeldaDexSettingsModelListRef() {
        super(VeldaDexViewState.class, "veldaDexSettingsModelList", "getVeldaDexSettingsModelList()Ljava/util/List;");
    }

    @Override
    public Object get(Object obj) {
        return ((VeldaDexViewState) obj).veldaDexSettingsModelList;
    }
}
