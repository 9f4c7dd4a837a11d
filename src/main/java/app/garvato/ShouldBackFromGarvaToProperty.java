package app.garvato;

import app.title.ViewState;
import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * Property reference to shouldBackFromGarvaTo on the title ViewState; the value is boxed as
 * Boolean.
 */
public final class ShouldBackFromGarvaToProperty extends PropertyReference1Impl {
    public static final ShouldBackFromGarvaToProperty INSTANCE = new ShouldBackFromGarvaToProperty();

    public ShouldBackFromGarvaToProperty() {
        super(ViewState.class, "shouldBackFromGarvaTo", "getShouldBackFromGarvaTo()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((ViewState) obj).shouldBackFromGarvaTo);
    }
}
