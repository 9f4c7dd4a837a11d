package app.garvato;

import app.title.ViewState;
import ol.t_2;

/**
 * Property reference to shouldBackFromGarvaTo on the title ViewState; the value is boxed as
 * Boolean.
 */
public final class ShouldBackFromGarvaToProperty extends t_2 {
    public static final ShouldBackFromGarvaToProperty INSTANCE = new ShouldBackFromGarvaToProperty();

    public ShouldBackFromGarvaToProperty() {
        super(ViewState.class, "shouldBackFromGarvaTo", "getShouldBackFromGarvaTo()Z");
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((ViewState) obj).shouldBackFromGarvaTo);
    }
}
