package app.garvato;

import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter;

/** @noinspection ALL*/
public final class GraphicEqUpdateHandler extends ol.m_2 implements nl.b_2 {
    public final GarvaToFragment presenter;

    public GraphicEqUpdateHandler(final GarvaToFragment presenter) {
        super(1);
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(final Object o) {
        final AudioFilter.GraphicEQ graphicEQ = (AudioFilter.GraphicEQ) o;
        final int n = GarvaToFragment.defaultMode;
        // Applies each intermediate filter directly, separate from the selection set in
        // GraphicEqChangeHandler.
        this.presenter.getLayerViewModel().applyNewFilter(graphicEQ);
        return bl.y_2.a;
    }
}
