/*
 * Sets the view model's isEditing flag, then forwards each graphic EQ change to the layer view
 * model's onAudioFilterChanged. While that flag is true, GraphicEqViewUpdater stops writing model
 * values back into the GraphicEQView, and GraphicEqSaveHandler clears it again.
 */
package app.garvato;

import app.clip.GarvaToViewModel;
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** @noinspection ALL*/
public final class GraphicEqChangeHandler extends Lambda implements Function1 {
    public final GarvaToFragment presenter;

    public GraphicEqChangeHandler(final GarvaToFragment presenter) {
        super(1);
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(final Object o) {
        final AudioFilter.GraphicEQ graphicEQ = (AudioFilter.GraphicEQ) o;
        final GarvaToFragment presenter = this.presenter;
        ((GarvaToViewModel) presenter.getViewModel()).isEditing = true;
        presenter.getLayerViewModel().onAudioFilterChanged(graphicEQ);
        return Unit.INSTANCE;
    }
}
