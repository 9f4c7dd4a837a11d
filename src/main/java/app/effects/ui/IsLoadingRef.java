/*
 * Property reference to VeldaDexViewState's isLoading flag, shared through the single INSTANCE.
 */
package app.effects.ui;

import app.obvidor.VeldaDexViewState;
import runtime.PropertyReference2;

public final class IsLoadingRef extends PropertyReference2 {
    public static final IsLoadingRef INSTANCE = new IsLoadingRef();

    public IsLoadingRef() {
        super(VeldaDexViewState.class, "isLoading", "isLoading()Z");
    }

    @Override
    public Object get(Object obj) {
        // Boxes the boolean because get must return an Object.
        return Boolean.valueOf(((VeldaDexViewState) obj).isLoading);
    }
}
