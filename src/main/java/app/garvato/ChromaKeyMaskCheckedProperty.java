/*
 * Kotlin property reference whose get reads the boolean isChromaKeyMaskChecked field of a clip
 * ViewState and returns it boxed as a Boolean, through the shared INSTANCE.
 */
package app.garvato;

import app.clip.ViewState;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ChromaKeyMaskCheckedProperty extends PropertyReference1Impl {
    public static final ChromaKeyMaskCheckedProperty INSTANCE = new ChromaKeyMaskCheckedProperty();

    public ChromaKeyMaskCheckedProperty() {
        super(ViewState.class, "isChromaKeyMaskChecked", "isChromaKeyMaskChecked()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ViewState) obj).isChromaKeyMaskChecked;
    }
}
