package com.pelnodor.luma.ui.screens.player;

import android.view.View;
import app.ui.binding.FragmentPlayerBinding;
import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.ui.custom.color.ColorTagWindow;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import playermodel.PlayerViewModel;

/**
 * Function0 callbacks and lazy values of the player fragment; kind picks the one this instance is.
 */
public final class FragmentFunction extends Lambda implements kotlin.jvm.functions.Function0, kotlin.jvm.functions.Function1 {
    public final int kind;
    public final PlayerFragment fragment;

    public FragmentFunction(PlayerFragment fragment, int kind) {
        super(1);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return call(null, null, null);
    }

    @Override
    public final Object invoke(Object a) {
        return call(a, null, null);
    }

    /** Runs the case chosen at construction; a, b and c are the arguments of the interface call. */
    public final Object call(Object a, Object b, Object c) {
        switch (kind) {
            case 0: {
                // addClipModeWindow
                return new ColorTagWindow(fragment.requireContext());
            }
            case 4: {
                // btnJumpBack
                FragmentPlayerBinding binding = (FragmentPlayerBinding) fragment.getBinding();
                return binding.btnJumpBack;
            }
            case 7: {
                // colorTagWindow
                return new ColorTagWindow(fragment.requireContext());
            }
            case 9: {
                // scaleFactorLazy: the display density
                return fragment.getResources().getDisplayMetrics().density;
            }
            case 10: {
                // 300 ms after play/pause: the button shows the playing state again
                FragmentPlayerBinding binding = (FragmentPlayerBinding) fragment.getBinding();
                PlayerViewModel viewModel = (PlayerViewModel) fragment.getViewModel();
                binding.btnPlayPause.setSelected(viewModel.isPlaying());
                return Unit.INSTANCE;
            }
            case 14: {
                // bottomPlayerRect: margin kept around the player controls
                return fragment.getResources().getDimensionPixelSize(R.dimen.main_margin_72dp);
            }
            case 15:
            case 16:
            case 17:
            case 19:
            case 24: {
                // a control starts dragging: the slider stops taking drags
                fragment.setSliderDraggable(false);
                return Unit.INSTANCE;
            }
            case 25: {
                // mark in/out drag ended
                fragment.setSliderDraggable(true);
                return Unit.INSTANCE;
            }
            case 18: {
                // frame fit info resized
                fragment.updatePlayerBounds();
                return Unit.INSTANCE;
            }
            case 20: {
                // play button tapped
                fragment.onPlayPause(false);
                return Unit.INSTANCE;
            }
            case 21: {
                // play button long-pressed: loop playback
                fragment.onPlayPause(true);
                return Unit.INSTANCE;
            }
            case 22: {
                // play button released
                FragmentPlayerBinding binding = (FragmentPlayerBinding) fragment.getBinding();
                binding.btnPlayPause.setSelected(false);
                return Unit.INSTANCE;
            }
            case 23: {
                // scrubber closed
                FragmentPlayerBinding binding = (FragmentPlayerBinding) fragment.getBinding();
                binding.incScrubberView.setVisibility(View.GONE);
                return Unit.INSTANCE;
            }
            case 26: {
                // double tap on mark in/out: the whole project is marked
                PlayerViewModel viewModel = (PlayerViewModel) fragment.getViewModel();
                viewModel.updateMarkInOut(viewModel.project());
                return Unit.INSTANCE;
            }
            case 27: {
                // angleRadiusCenterControl
                FragmentPlayerBinding binding = (FragmentPlayerBinding) fragment.getBinding();
                return binding.angleRadiusCenterControl;
            }
            case 28: {
                // amountCenterControl
                FragmentPlayerBinding binding = (FragmentPlayerBinding) fragment.getBinding();
                return binding.amountCenterControl;
            }
            default:
                throw new IllegalStateException("unknown case " + kind);
        }
    }
}
