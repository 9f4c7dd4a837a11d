/*
 * Reference to the isChromaKeyMaskActive flag of the clip ViewState, exposed as INSTANCE. get
 * casts the argument to that ViewState and returns the flag boxed as a Boolean.
 */
package app.player3;

import app.clip.ViewState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class ChromaKeyMaskActiveProperty extends PropertyReference1Impl {
    public static final ChromaKeyMaskActiveProperty INSTANCE = new ChromaKeyMaskActiveProperty();

    public ChromaKeyMaskActiveProperty() {
        super(ViewState.class, "isChromaKeyMaskActive", "isChromaKeyMaskActive()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((ViewState) obj).isChromaKeyMaskActive);
    }
}
