/*
 * Writes a graphic EQ filter straight into the layer view model with setAudioFilter and, unlike
 * GraphicEqChangeHandler, leaves the isEditing flag unchanged.
 */
package app.garvato;

import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** @noinspection ALL*/
public final class GraphicEqUpdateHandler extends Lambda implements Function1 {
    public final GarvaToFragment presenter;

    public GraphicEqUpdateHandler(final GarvaToFragment presenter) {
        super(1);
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(final Object o) {
        final AudioFilter.GraphicEQ graphicEQ = (AudioFilter.GraphicEQ) o;
        final int n = GarvaToFragment.defaultMode;
        // A null filter passes through the cast and is handed on as is.
        this.presenter.getLayerViewModel().setAudioFilter(graphicEQ);
        return Unit.INSTANCE;
    }
}
