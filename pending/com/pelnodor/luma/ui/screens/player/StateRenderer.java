package com.pelnodor.luma.ui.screens.player;

import android.view.View;
import app.ui.binding.FragmentPlayerBinding;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import playermodel.PlayerViewModel;

/**
 * Consumers of the player state selectors: kind picks the control whose visibility follows the
 * selected value.
 */
public final class StateRenderer extends Lambda implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final PlayerFragment fragment;

    public StateRenderer(PlayerFragment fragment, int kind) {
        super(1);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object a) {
        return call(a, null, null);
    }

    /** Runs the case chosen at construction; a, b and c are the arguments of the interface call. */
    public final Object call(Object a, Object b, Object c) {
        switch (kind) {
            case 0: {
                // shows the btnPlayPause while the selected state value is true
                FragmentPlayerBinding binding = (FragmentPlayerBinding) fragment.getBinding();
                binding.btnPlayPause.setVisibility(Boolean.TRUE.equals(a) ? View.VISIBLE : View.GONE);
                return Unit.INSTANCE;
            }
            case 1: {
                // shows the btnStepForward while the selected state value is true
                FragmentPlayerBinding binding = (FragmentPlayerBinding) fragment.getBinding();
                binding.btnStepForward.setVisibility(Boolean.TRUE.equals(a) ? View.VISIBLE : View.GONE);
                return Unit.INSTANCE;
            }
            case 2: {
                // shows the btnStepBack while the selected state value is true
                FragmentPlayerBinding binding = (FragmentPlayerBinding) fragment.getBinding();
                binding.btnStepBack.setVisibility(Boolean.TRUE.equals(a) ? View.VISIBLE : View.GONE);
                return Unit.INSTANCE;
            }
            case 3: {
                // shows the btnJumpForward while the selected state value is true
                FragmentPlayerBinding binding = (FragmentPlayerBinding) fragment.getBinding();
                binding.btnJumpForward.setVisibility(Boolean.TRUE.equals(a) ? View.VISIBLE : View.GONE);
                return Unit.INSTANCE;
            }
            case 4: {
                // shows the btnJumpBack while the selected state value is true
                FragmentPlayerBinding binding = (FragmentPlayerBinding) fragment.getBinding();
                binding.btnJumpBack.setVisibility(Boolean.TRUE.equals(a) ? View.VISIBLE : View.GONE);
                return Unit.INSTANCE;
            }
            case 5: {
                // shows the btnMarker while the selected state value is true
                FragmentPlayerBinding binding = (FragmentPlayerBinding) fragment.getBinding();
                binding.btnMarker.setVisibility(Boolean.TRUE.equals(a) ? View.VISIBLE : View.GONE);
                return Unit.INSTANCE;
            }
            case 6: {
                // shows the btnProjectInfo while the selected state value is true
                FragmentPlayerBinding binding = (FragmentPlayerBinding) fragment.getBinding();
                binding.btnProjectInfo.setVisibility(Boolean.TRUE.equals(a) ? View.VISIBLE : View.GONE);
                return Unit.INSTANCE;
            }
            case 7: {
                // shows the btnInsertClip while the selected state value is true
                FragmentPlayerBinding binding = (FragmentPlayerBinding) fragment.getBinding();
                binding.btnInsertClip.setVisibility(Boolean.TRUE.equals(a) ? View.VISIBLE : View.GONE);
                return Unit.INSTANCE;
            }
            case 8: {
                // shows the sizePositionControl while the selected state value is true
                FragmentPlayerBinding binding = (FragmentPlayerBinding) fragment.getBinding();
                binding.sizePositionControl.setVisibility(Boolean.TRUE.equals(a) ? View.VISIBLE : View.GONE);
                return Unit.INSTANCE;
            }
            case 9: {
                // shows the croppingControl while the selected state value is true
                FragmentPlayerBinding binding = (FragmentPlayerBinding) fragment.getBinding();
                binding.croppingControl.setVisibility(Boolean.TRUE.equals(a) ? View.VISIBLE : View.GONE);
                return Unit.INSTANCE;
            }
            case 10: {
                // shows the amountCenterControl while the selected state value is true
                FragmentPlayerBinding binding = (FragmentPlayerBinding) fragment.getBinding();
                binding.amountCenterControl.setVisibility(Boolean.TRUE.equals(a) ? View.VISIBLE : View.GONE);
                return Unit.INSTANCE;
            }
            case 11: {
                // shows the angleRadiusCenterControl while the selected state value is true
                FragmentPlayerBinding binding = (FragmentPlayerBinding) fragment.getBinding();
                binding.angleRadiusCenterControl.setVisibility(Boolean.TRUE.equals(a) ? View.VISIBLE : View.GONE);
                return Unit.INSTANCE;
            }
            case 12: {
                // shows the titleView while the selected state value is true
                FragmentPlayerBinding binding = (FragmentPlayerBinding) fragment.getBinding();
                binding.titleView.setVisibility(Boolean.TRUE.equals(a) ? View.VISIBLE : View.GONE);
                return Unit.INSTANCE;
            }
            case 13: {
                // shows the veldaDexInfo while the selected state value is true
                FragmentPlayerBinding binding = (FragmentPlayerBinding) fragment.getBinding();
                binding.veldaDexInfo.setVisibility(Boolean.TRUE.equals(a) ? View.VISIBLE : View.GONE);
                return Unit.INSTANCE;
            }
            case 14: {
                // shows the effectPointsLayout while the selected state value is true
                FragmentPlayerBinding binding = (FragmentPlayerBinding) fragment.getBinding();
                binding.effectPointsLayout.setVisibility(Boolean.TRUE.equals(a) ? View.VISIBLE : View.GONE);
                return Unit.INSTANCE;
            }
            case 15: {
                // shows the effectPointsView while the selected state value is true
                FragmentPlayerBinding binding = (FragmentPlayerBinding) fragment.getBinding();
                binding.effectPointsView.setVisibility(Boolean.TRUE.equals(a) ? View.VISIBLE : View.GONE);
                return Unit.INSTANCE;
            }
            case 16: {
                // shows the trimView while the selected state value is true
                FragmentPlayerBinding binding = (FragmentPlayerBinding) fragment.getBinding();
                binding.trimView.setVisibility(Boolean.TRUE.equals(a) ? View.VISIBLE : View.GONE);
                return Unit.INSTANCE;
            }
            case 18: {
                // shows the tvSelectedClipDuration while the selected state value is true
                FragmentPlayerBinding binding = (FragmentPlayerBinding) fragment.getBinding();
                binding.tvSelectedClipDuration.setVisibility(Boolean.TRUE.equals(a) ? View.VISIBLE : View.GONE);
                return Unit.INSTANCE;
            }
            case 20: {
                // shows the incScrubberView while the selected state value is true
                FragmentPlayerBinding binding = (FragmentPlayerBinding) fragment.getBinding();
                binding.incScrubberView.setVisibility(Boolean.TRUE.equals(a) ? View.VISIBLE : View.GONE);
                return Unit.INSTANCE;
            }
            case 21: {
                // shows the btnExternalMonitor while the selected state value is true
                FragmentPlayerBinding binding = (FragmentPlayerBinding) fragment.getBinding();
                binding.btnExternalMonitor.setVisibility(Boolean.TRUE.equals(a) ? View.VISIBLE : View.GONE);
                return Unit.INSTANCE;
            }
            case 22: {
                // shows the btnUndo while the selected state value is true
                FragmentPlayerBinding binding = (FragmentPlayerBinding) fragment.getBinding();
                binding.btnUndo.setVisibility(Boolean.TRUE.equals(a) ? View.VISIBLE : View.GONE);
                return Unit.INSTANCE;
            }
            case 23: {
                // shows the btnRedo while the selected state value is true
                FragmentPlayerBinding binding = (FragmentPlayerBinding) fragment.getBinding();
                binding.btnRedo.setVisibility(Boolean.TRUE.equals(a) ? View.VISIBLE : View.GONE);
                return Unit.INSTANCE;
            }
            case 24: {
                // shows the ivAddFirstEffectPoint while the selected state value is true
                FragmentPlayerBinding binding = (FragmentPlayerBinding) fragment.getBinding();
                binding.ivAddFirstEffectPoint.setVisibility(Boolean.TRUE.equals(a) ? View.VISIBLE : View.GONE);
                return Unit.INSTANCE;
            }
            case 25: {
                // shows the ivClearEffectPoints while the selected state value is true
                FragmentPlayerBinding binding = (FragmentPlayerBinding) fragment.getBinding();
                binding.ivClearEffectPoints.setVisibility(Boolean.TRUE.equals(a) ? View.VISIBLE : View.GONE);
                return Unit.INSTANCE;
            }
            case 26: {
                // shows the ivAddEffectPoint while the selected state value is true
                FragmentPlayerBinding binding = (FragmentPlayerBinding) fragment.getBinding();
                binding.ivAddEffectPoint.setVisibility(Boolean.TRUE.equals(a) ? View.VISIBLE : View.GONE);
                return Unit.INSTANCE;
            }
            case 27: {
                // shows the ivRemoveEffectPoint while the selected state value is true
                FragmentPlayerBinding binding = (FragmentPlayerBinding) fragment.getBinding();
                binding.ivRemoveEffectPoint.setVisibility(Boolean.TRUE.equals(a) ? View.VISIBLE : View.GONE);
                return Unit.INSTANCE;
            }
            case 28: {
                // shows the projectInfoWindow while the selected state value is true
                FragmentPlayerBinding binding = (FragmentPlayerBinding) fragment.getBinding();
                binding.projectInfoWindow.setVisibility(Boolean.TRUE.equals(a) ? View.VISIBLE : View.GONE);
                return Unit.INSTANCE;
            }
            case 29: {
                // shows the layControl while the selected state value is true
                FragmentPlayerBinding binding = (FragmentPlayerBinding) fragment.getBinding();
                binding.layControl.setVisibility(Boolean.TRUE.equals(a) ? View.VISIBLE : View.GONE);
                return Unit.INSTANCE;
            }
            case 17: {
                // the slider follows the playhead position
                FragmentPlayerBinding binding = (FragmentPlayerBinding) fragment.getBinding();
                binding.slider.setValue(((Number) a).intValue());
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("unknown case " + kind);
        }
    }
}
