/*
 * Function1 that stores an incoming GraphicEQ filter in the GarvaToViewModel and then calls
 * updateGraphicType. Unlike GraphicEqConditionalUpdater, it does not check isResumed.
 */
package app.garvato;

import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter;

import app.clip.GarvaToViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class GraphicEqUpdater extends Lambda implements Function1 {
    public final GarvaToFragment fragment;

    public GraphicEqUpdater(GarvaToFragment garvaToFragment) {
        super(1);
        this.fragment = garvaToFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        AudioFilter.GraphicEQ graphicEQ = (AudioFilter.GraphicEQ) obj;
        GarvaToViewModel garvaToViewModel = (GarvaToViewModel) this.fragment.getViewModel();
        garvaToViewModel.setAudioEQFilter(graphicEQ);
        // This call comes after setAudioEQFilter, so the view model already holds the new filter
        // when it runs.
        garvaToViewModel.updateGraphicType();
        return Unit.INSTANCE;
    }
}
