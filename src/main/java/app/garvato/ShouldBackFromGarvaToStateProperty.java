package app.garvato;

import app.videofilter.VideoFilterViewState;
import ol.t_2;

/**
 * Property reference to shouldBackFromGarvaTo on VideoFilterViewState, distinct from the
 * same-named title ViewState property.
 */
public final class ShouldBackFromGarvaToStateProperty extends t_2 {
    public static final ShouldBackFromGarvaToStateProperty INSTANCE = new ShouldBackFromGarvaToStateProperty();

    public ShouldBackFromGarvaToStateProperty() {
        super(VideoFilterViewState.class, "shouldBackFromGarvaTo", "getShouldBackFromGarvaTo()Z");
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((VideoFilterViewState) obj).shouldBackFromGarvaTo);
    }
}
