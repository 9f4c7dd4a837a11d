/*
 * Property reference object that reads the isSoloHideVisible flag of a clip ViewState, shared as
 * INSTANCE.
 */
package app.garvato;

import app.clip.ViewState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class SoloHideVisibleRef extends PropertyReference1Impl {
    public static final SoloHideVisibleRef INSTANCE = new SoloHideVisibleRef();

    public SoloHideVisibleRef() {
        super(ViewState.class, "isSoloHideVisible", "isSoloHideVisible()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        // The flag is boxed to Boolean because get returns Object.
        return Boolean.valueOf(((ViewState) obj).isSoloHideVisible);
    }
}
