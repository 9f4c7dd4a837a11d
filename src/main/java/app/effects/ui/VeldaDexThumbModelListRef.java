/*
 * Property reference to VeldaDexViewState's veldaDexThumbModelList, whose registered getter
 * returns java.util.List; get returns the stored list from the cast state without building a new
 * one.
 */
package app.effects.ui;

import app.obvidor.VeldaDexViewState;
import runtime.PropertyReference2;

public final class VeldaDexThumbModelListRef extends PropertyReference2 {
    public static final VeldaDexThumbModelListRef INSTANCE = new VeldaDexThumbModelListRef();

    public VeldaDexThumbModelListRef() {
        super(VeldaDexViewState.class, "veldaDexThumbModelList", "getVeldaDexThumbModelList()Ljava/util/List;");
    }

    @Override
    public Object get(Object obj) {
        return ((VeldaDexViewState) obj).veldaDexThumbModelList;
    }
}
