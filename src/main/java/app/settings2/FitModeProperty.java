package app.settings2;

import support.PropertyReference2;

/**
 * Property reference for ViewState.fitMode.
 */
public final class FitModeProperty extends PropertyReference2 {
    public static final FitModeProperty INSTANCE = new FitModeProperty();

    public FitModeProperty() {
        super(ViewState.class, "fitMode", "getFitMode()Lcom/pelnodor/luma/domain/entity/FitMode;");
    }

    @Override
    public final Object get(Object obj) {
        return ((ViewState) obj).fitMode;
    }
}
