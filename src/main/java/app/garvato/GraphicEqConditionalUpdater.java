/*
 * Function1 that applies an incoming GraphicEQ filter to the GarvaToViewModel only while the view
 * model's current ViewState has isResumed set; otherwise the value is dropped.
 */
package app.garvato;

import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter;

import app.clip.GarvaToViewModel;
import app.clip.ViewState;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class GraphicEqConditionalUpdater extends Lambda implements Function1 {
    public final GarvaToFragment fragment;

    public GraphicEqConditionalUpdater(GarvaToFragment garvaToFragment) {
        super(1);
        this.fragment = garvaToFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        AudioFilter.GraphicEQ graphicEQ = (AudioFilter.GraphicEQ) obj;
        GarvaToViewModel garvaToViewModel = (GarvaToViewModel) this.fragment.getViewModel();
        // The state is read at call time, so a filter that arrives while the state is not resumed
        // is not kept for later, and a later change to isResumed does not replay it.
        if (((ViewState) garvaToViewModel.getCurrentValue()).isResumed) {
            garvaToViewModel.setAudioEQFilter(graphicEQ);
        }
        return Unit.INSTANCE;
    }
}
