/*
 * Property reference to VeldaDexViewState's veldaDexTab, registered with its owner class, name and
 * getter signature; get reads the field from the cast state.
 */
package app.effects.ui;

import app.obvidor.VeldaDexViewState;
import runtime.PropertyReference2;

public final class VeldaDexTabRef extends PropertyReference2 {
    public static final VeldaDexTabRef INSTANCE = new VeldaDexTabRef();

    public VeldaDexTabRef() {
        super(VeldaDexViewState.class, "veldaDexTab", "getVeldaDexTab()Lcom/pelnodor/luma/ui/screens/effects/veldadex/model/VeldaDexTab;");
    }

    @Override
    public Object get(Object obj) {
        return ((VeldaDexViewState) obj).veldaDexTab;
    }
}
