/*
 * Property reference to VeldaDexViewState's isEnabledFitReset, registered under the getter name
 * isEnabledFitReset with a boolean signature.
 */
package app.effects.ui;

import app.obvidor.VeldaDexViewState;
import runtime.PropertyReference2;

public final class FitResetEnabledRef extends PropertyReference2 {
    public static final FitResetEnabledRef INSTANCE = new FitResetEnabledRef();

    public FitResetEnabledRef() {
        super(VeldaDexViewState.class, "isEnabledFitReset", "isEnabledFitReset()Z");
    }

    @Override
    public Object get(Object obj) {
        // The primitive boolean is boxed since get returns an Object.
        return Boolean.valueOf(((VeldaDexViewState) obj).isEnabledFitReset);
    }
}
