/*
 * Pushes a graphic EQ filter from the model into the GraphicEQView inside the equalizer window,
 * unless GraphicEqChangeHandler has marked an edit in progress. It copies the filter into the
 * view's seriesFilter, stores the filter, recomputes the handle positions and requests a redraw.
 */
package app.garvato;

import app.clip.GarvaToViewModel;
import app.databinding.GarvaToBindingImpl;
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter;
import com.pelnodor.luma.ui.custom.garvato.audio.graphiceq.GraphicEQView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** @noinspection ALL*/
public final class GraphicEqViewUpdater extends Lambda implements Function1 {
    public final GarvaToFragment presenter;

    public GraphicEqViewUpdater(final GarvaToFragment presenter) {
        super(1);
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(final Object o) {
        final AudioFilter.GraphicEQ graphicEQ = (AudioFilter.GraphicEQ) o;
        final GarvaToFragment presenter = this.presenter;
        // Skipping while isEditing is true keeps model updates from overwriting the view between a
        // change and its save.
        if (!((GarvaToViewModel) presenter.getViewModel()).isEditing) {
            final GraphicEQView graphicEqView = ((GarvaToBindingImpl) presenter.binding).audioEqualizerWindowView.getGraphicEQView();
            // Nothing happens when the equalizer window has no GraphicEQView yet.
            if (graphicEqView != null) {
                AudioFilter.GraphicEQ graphicEQ2;
                // A null filter skips applyFilter, so seriesFilter keeps its previous values while
                // graphicEQ is set to null.
                if (graphicEQ != null) {
                    graphicEqView.seriesFilter.applyFilter(graphicEQ);
                    graphicEQ2 = graphicEQ;
                }
                else {
                    graphicEQ2 = null;
                }
                graphicEqView.graphicEQ = graphicEQ2;
                graphicEqView.updateHandlePositions();
                graphicEqView.invalidate();
            }
        }
        return Unit.INSTANCE;
    }
}
