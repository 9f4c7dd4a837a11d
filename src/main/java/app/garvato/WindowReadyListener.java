/*
 * Waits for an audio window on the GarvaTo screen to be laid out, then asks the view model to load
 * its graphic. As a global layout listener, it checks on each layout pass whether the target view
 * is visible and has a height. Once both hold, it unregisters itself from the layout's tree
 * observer and launches a GraphicTypeContinuation for the matching GraphicType. Mode 0 handles the
 * graphic equalizer window, and every other mode handles the oscillogram window.
 */
package app.garvato;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.clip.GarvaToViewModel;
import app.clip.GraphicType;
import app.clip.GraphicTypeContinuation;
import app.ui.binding.GarvaToBinding;
import androidx.viewbinding.ViewBinding;
import com.google.android.gms.internal.measurement.l3;
import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.ui.custom.garvato.audio.OscillogramWindowView;
import com.pelnodor.luma.ui.custom.garvato.audio.graphiceq.GraphicEQWindowView;

public final class WindowReadyListener implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Selects the target window: 0 for the equalizer, any other value for the oscillogram.
     */
    public final int mode;
    public final GarvaToFragment fragment;
    /**
     * Must be a GraphicEQWindowView in mode 0 and an OscillogramWindowView otherwise, because
     * onGlobalLayout casts it to remove the listener.
     */
    public final ConstraintLayout layout;

    public WindowReadyListener(GarvaToFragment garvaToFragment, ConstraintLayout constraintLayout, int mode) {
        this.mode = mode;
        this.fragment = garvaToFragment;
        this.layout = constraintLayout;
    }

    @Override
    public final void onGlobalLayout() {
        ConstraintLayout constraintLayout = this.layout;
        int mode = this.mode;
        GarvaToFragment garvaToFragment = this.fragment;
        boolean isVisible = true;
        GraphicTypeContinuation graphicTypeContinuation;

        // mode 0 waits for the equalizer window, any other mode for the oscillogram window
        switch (mode) {
            case 0:
                // Without a binding the pass does nothing and the listener stays registered, so a
                // later layout pass tries again.
                if (garvaToFragment.hasBinding()) {
                    ViewBinding viewBindingHolder = garvaToFragment.binding;
                    Intrinsics.checkNotNull(viewBindingHolder);

                    View view = ((GarvaToBinding) viewBindingHolder).audioEqualizerWindowView;
                    Intrinsics.checkNotNullExpressionValue(view, "binding.audioEqualizerWindowView");

                    if (view.getVisibility() != View.VISIBLE) {
                        isVisible = false;
                    }
                    // Both conditions must hold. For example, a visible window whose height is
                    // still 0 returns here and is checked again on the next pass.
                    if (!isVisible || view.getHeight() <= 0) {
                        return;
                    }
                    ((GraphicEQWindowView) constraintLayout).getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    GarvaToViewModel garvaToViewModel = (GarvaToViewModel) garvaToFragment.getViewModel();
                    GraphicType graphicType = GraphicType.AUDIO_EQUALIZER;
                    garvaToViewModel.getClass();
                    Intrinsics.checkNotNullParameter(graphicType, "graphicType");
                    graphicTypeContinuation = new GraphicTypeContinuation(graphicType, garvaToViewModel, null);
                    // launches the coroutine in the view model's scope
                    l3.R0(garvaToViewModel.coroutineScope, null, null, graphicTypeContinuation, 3);
                    return;
                }
                return;
            default:
                if (garvaToFragment.hasBinding()) {
                    ViewBinding viewBindingHolder2 = garvaToFragment.binding;
                    Intrinsics.checkNotNull(viewBindingHolder2);

                    View view2 = ((GarvaToBinding) viewBindingHolder2).oscillogramWindowView;
                    Intrinsics.checkNotNullExpressionValue(view2, "binding.oscillogramWindowView");

                    if (view2.getVisibility() != View.VISIBLE) {
                        isVisible = false;
                    }
                    // Same gate as the equalizer branch, applied to the oscillogram window.
                    if (!isVisible || view2.getHeight() <= 0) {
                        return;
                    }
                    ((OscillogramWindowView) constraintLayout).getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    GarvaToViewModel garvaToViewModel2 = (GarvaToViewModel) garvaToFragment.getViewModel();
                    GraphicType graphicType2 = GraphicType.AUDIO_OSCILLOGRAM;
                    garvaToViewModel2.getClass();
                    Intrinsics.checkNotNullParameter(graphicType2, "graphicType");
                    graphicTypeContinuation = new GraphicTypeContinuation(graphicType2, garvaToViewModel2, null);
                    // launches the coroutine in the view model's scope
                    l3.R0(garvaToViewModel2.coroutineScope, null, null, graphicTypeContinuation, 3);
                    return;
                }
                return;
        }
    }
}
