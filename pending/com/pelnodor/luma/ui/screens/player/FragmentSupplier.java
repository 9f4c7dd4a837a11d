package com.pelnodor.luma.ui.screens.player;

import android.view.View;
import app.ui.binding.FragmentPlayerBinding;
import databinding.DialogProxyProgressBinding;
import gestures.RepeatTouchListener;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import playermodel.PlayerViewModel;

/**
 * Lazy values and the surface callback of the player fragment; kind picks the value produced.
 */
public final class FragmentSupplier extends Lambda implements kotlin.jvm.functions.Function0, kotlin.jvm.functions.Function1 {
    public final int kind;
    public final PlayerFragment fragment;

    public FragmentSupplier(PlayerFragment fragment, int kind) {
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
            case 2: {
                // touchListener: repeats a jump back while the button is held
                PlayerViewModel viewModel = (PlayerViewModel) fragment.getViewModel();
                return new RepeatTouchListener(() -> {
                    viewModel.stepBackward();
                    return Unit.INSTANCE;
                });
            }
            case 6: {
                // touchListener2: repeats a jump forward while the button is held
                PlayerViewModel viewModel = (PlayerViewModel) fragment.getViewModel();
                return new RepeatTouchListener(() -> {
                    viewModel.stepForward();
                    return Unit.INSTANCE;
                });
            }
            case 7: {
                // surface created: the view model attaches the player to it
                PlayerViewModel viewModel = (PlayerViewModel) fragment.getViewModel();
                viewModel.setPlayerAttached(true);
                return Unit.INSTANCE;
            }
            case 11: {
                // btnJumpForward
                FragmentPlayerBinding binding = (FragmentPlayerBinding) fragment.getBinding();
                return binding.btnJumpForward;
            }
            case 12: {
                // btnInsertClip: the proxy progress dialog
                FragmentPlayerBinding binding = (FragmentPlayerBinding) fragment.getBinding();
                return DialogProxyProgressBinding.bind(binding.getRoot());
            }
            case 13: {
                // btnExternalMonitor
                FragmentPlayerBinding binding = (FragmentPlayerBinding) fragment.getBinding();
                return binding.btnExternalMonitor;
            }
            case 16: {
                // btnMarkIn
                FragmentPlayerBinding binding = (FragmentPlayerBinding) fragment.getBinding();
                return binding.btnMarkIn;
            }
            default:
                throw new IllegalStateException("unknown case " + kind);
        }
    }
}
