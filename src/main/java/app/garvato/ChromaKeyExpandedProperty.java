/*
 * Kotlin property reference to isChromaKeyExpanded on VideoFilterViewState, shared through a
 * singleton; get casts its argument, reads the field and boxes it as Boolean.
 */
package app.garvato;

import app.videofilter.VideoFilterViewState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class ChromaKeyExpandedProperty extends PropertyReference1Impl {
    public static final ChromaKeyExpandedProperty INSTANCE = new ChromaKeyExpandedProperty();

    public ChromaKeyExpandedProperty() {
        super(VideoFilterViewState.class, "isChromaKeyExpanded", "isChromaKeyExpanded()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((VideoFilterViewState) obj).isChromaKeyExpanded);
    }
}
