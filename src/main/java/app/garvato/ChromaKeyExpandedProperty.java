package app.garvato;

import app.videofilter.VideoFilterViewState;
import ol.t_2;

/**
 * Property reference to isChromaKeyExpanded on VideoFilterViewState, returned boxed as Boolean.
 */
public final class ChromaKeyExpandedProperty extends t_2 {
    public static final ChromaKeyExpandedProperty INSTANCE = new ChromaKeyExpandedProperty();

    public ChromaKeyExpandedProperty() {
        super(VideoFilterViewState.class, "isChromaKeyExpanded", "isChromaKeyExpanded()Z");
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((VideoFilterViewState) obj).isChromaKeyExpanded);
    }
}
