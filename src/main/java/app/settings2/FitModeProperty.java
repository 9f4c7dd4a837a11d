/*
 * Kotlin property reference to ViewState.fitMode, so callers can select that field from an untyped
 * ViewState object.
 */
package app.settings2;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class FitModeProperty extends PropertyReference1Impl {
    public static final FitModeProperty INSTANCE = new FitModeProperty();

    public FitModeProperty() {
        super(ViewState.class, "fitMode", "getFitMode()Lcom/pelnodor/luma/domain/entity/FitMode;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ViewState) obj).fitMode;
    }
}
