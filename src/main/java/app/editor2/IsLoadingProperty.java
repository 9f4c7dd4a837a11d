package app.editor2;

import ol.t_2;

/**
 * Property reference that reads ViewState.isLoading, shared through INSTANCE.
 */
public final class IsLoadingProperty extends t_2 {
    public static final IsLoadingProperty INSTANCE = new IsLoadingProperty();

    public IsLoadingProperty() {
        super(ViewState.class, "isLoading", "isLoading()Z");
    }

    @Override
    public final Object get(Object obj) {
        return ((ViewState) obj).isLoading;
    }
}
