/*
 * Kotlin property reference whose get casts its receiver to AudioFilterViewState and returns
 * currentExpandedEqualizer, typed as a GraphicEQ audio filter by the signature, through the shared
 * INSTANCE.
 */
package app.garvato;

import app.audio.filters2.AudioFilterViewState;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class CurrentExpandedEqualizerProperty extends PropertyReference1Impl {
    public static final CurrentExpandedEqualizerProperty INSTANCE = new CurrentExpandedEqualizerProperty();

    public CurrentExpandedEqualizerProperty() {
        super(AudioFilterViewState.class, "currentExpandedEqualizer", "getCurrentExpandedEqualizer()Lcom/pelnodor/luma/domain/entity/filters/audio/AudioFilter$GraphicEQ;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // A receiver of any other type throws ClassCastException.
        return ((AudioFilterViewState) obj).currentExpandedEqualizer;
    }
}
