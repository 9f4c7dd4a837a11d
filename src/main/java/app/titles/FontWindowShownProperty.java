/*
 * Kotlin property reference to ViewState's isFontWindowShown flag, shared through INSTANCE; get
 * reads the field directly and needs a ViewState argument.
 */
package app.titles;

import app.title.ViewState;

public final class FontWindowShownProperty extends kotlin.jvm.internal.PropertyReference1Impl {
    public static final FontWindowShownProperty INSTANCE = new FontWindowShownProperty();

    public FontWindowShownProperty() {
        super(ViewState.class, "isFontWindowShown", "isFontWindowShown()Z", 0);
    }

    @Override
    public final Object get(Object state) {
        return ((ViewState) state).isFontWindowShown;
    }
}
