/*
 * Reads the flag through a singleton: get casts its argument to VideoFilterViewState, so a title
 * ViewState passed here throws ClassCastException, and then boxes the boolean.
 */
package app.garvato;

import app.videofilter.VideoFilterViewState;
import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * Property reference to shouldBackFromGarvaTo on VideoFilterViewState, distinct from the
 * same-named title ViewState property.
 */
public final class ShouldBackFromGarvaToStateProperty extends PropertyReference1Impl {
    public static final ShouldBackFromGarvaToStateProperty INSTANCE = new ShouldBackFromGarvaToStateProperty();

    public ShouldBackFromGarvaToStateProperty() {
        super(VideoFilterViewState.class, "shouldBackFromGarvaTo", "getShouldBackFromGarvaTo()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((VideoFilterViewState) obj).shouldBackFromGarvaTo);
    }
}
