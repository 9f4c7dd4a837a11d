/*
 * Kotlin property reference to ViewState's selectedLayerId, a boxed Integer that can be null; get
 * returns it without unboxing.
 */
package app.titles;

import app.title.ViewState;

public final class SelectedLayerIdProperty extends kotlin.jvm.internal.PropertyReference1Impl {
    public static final SelectedLayerIdProperty INSTANCE = new SelectedLayerIdProperty();

    public SelectedLayerIdProperty() {
        super(ViewState.class, "selectedLayerId", "getSelectedLayerId()Ljava/lang/Integer;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ViewState) obj).selectedLayerId;
    }
}
