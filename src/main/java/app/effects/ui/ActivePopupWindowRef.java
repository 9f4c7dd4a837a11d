/*
 * Exposes VeldaDexViewState's activePopupWindow as a property reference: the constructor hands
 * PropertyReference2 the owner class, property name and getter signature, and get reads the field
 * from the cast state.
 */
package app.effects.ui;

import app.obvidor.VeldaDexViewState;
import runtime.PropertyReference2;

public final class ActivePopupWindowRef extends PropertyReference2 {
    public static final ActivePopupWindowRef INSTANCE = new ActivePopupWindowRef();

    public ActivePopupWindowRef() {
        super(VeldaDexViewState.class, "activePopupWindow", "getActivePopupWindow()Lcom/pelnodor/luma/ui/screens/effects/veldadex/model/VeldaDexPopupWindowType;");
    }

    @Override
    public Object get(Object obj) {
        return ((VeldaDexViewState) obj).activePopupWindow;
    }
}
