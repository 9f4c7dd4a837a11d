/*
 * Kotlin property reference whose get casts its receiver to AudioFilterViewState and returns
 * graphicEQAudioFilter, which the signature types as a GraphicEQ audio filter, through the shared
 * INSTANCE.
 */
package app.garvato;

import app.audio.filters2.AudioFilterViewState;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class GraphicEQAudioFilterProperty extends PropertyReference1Impl {
    public static final GraphicEQAudioFilterProperty INSTANCE = new GraphicEQAudioFilterProperty();

    public GraphicEQAudioFilterProperty() {
        super(AudioFilterViewState.class, "graphicEQAudioFilter", "getGraphicEQAudioFilter()Lcom/pelnodor/luma/domain/entity/filters/audio/AudioFilter$GraphicEQ;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // A receiver of any other type throws ClassCastException.
        return ((AudioFilterViewState) obj).graphicEQAudioFilter;
    }
}
