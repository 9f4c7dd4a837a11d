/*
 * Kotlin property reference to ViewState.clipStyle; the single INSTANCE is reused, and get casts
 * the receiver to ViewState and returns the field.
 */
package app.gallery;

import kotlin.jvm.internal.PropertyReference1Impl;
import app.storyline.ViewState;

public final class ClipStyleProperty extends PropertyReference1Impl {
    public static final ClipStyleProperty INSTANCE = new ClipStyleProperty();

    public ClipStyleProperty() {
        super(ViewState.class, "clipStyle", "getClipStyle()Lcom/pelnodor/luma/domain/entity/ClipStyle;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ViewState) obj).clipStyle;
    }
}
