/*
 * Kotlin property reference to ViewState's isLayerOrderWindowShown, shared as one singleton; get
 * returns the boolean field boxed as an Object.
 */
package app.titles;

import app.title.ViewState;

public final class IsLayerOrderWindowShownProperty extends kotlin.jvm.internal.PropertyReference1Impl {
    public static final IsLayerOrderWindowShownProperty INSTANCE = new IsLayerOrderWindowShownProperty();

    public IsLayerOrderWindowShownProperty() {
        super(ViewState.class, "isLayerOrderWindowShown", "isLayerOrderWindowShown()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ViewState) obj).isLayerOrderWindowShown;
    }
}
