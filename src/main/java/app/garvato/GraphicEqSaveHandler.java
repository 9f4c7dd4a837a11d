/*
 * Ends a graphic EQ edit. It clears the isEditing flag set by GraphicEqChangeHandler, then builds
 * an EndAudioFilterTransaction from the layer view model and the AudioFilter.GraphicEQ class. It
 * passes that transaction, with the view model's coroutineScope, to l3.R0, and it ignores the
 * incoming argument.
 */
package app.garvato;

import app.audio.filters2.AudioFiltersViewModel;
import app.audio.filters2.EndAudioFilterTransaction;
import app.clip.GarvaToViewModel;
import com.google.android.gms.internal.measurement.l3;
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** @noinspection ALL*/
public final class GraphicEqSaveHandler extends Lambda implements Function1 {
    public final GarvaToFragment presenter;

    public GraphicEqSaveHandler(final GarvaToFragment presenter) {
        super(1);
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(final Object o) {
        // isEditing is cleared before the transaction is built, so GraphicEqViewUpdater applies
        // incoming filters to the view again from this point.
        final GarvaToFragment presenter = this.presenter;
        ((GarvaToViewModel) presenter.getViewModel()).isEditing = false;
        final AudioFiltersViewModel layerViewModel = presenter.getLayerViewModel();
        final EndAudioFilterTransaction transaction = new EndAudioFilterTransaction(layerViewModel, AudioFilter.GraphicEQ.class, null);
        l3.R0(layerViewModel.coroutineScope, null, null, transaction, 3);
        return Unit.INSTANCE;
    }
}
