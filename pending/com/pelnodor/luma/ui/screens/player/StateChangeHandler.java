package com.pelnodor.luma.ui.screens.player;

import android.view.View;
import app.ui.binding.FragmentPlayerBinding;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import playermodel.PlayerViewModel;

/**
 * Consumers of the player state selectors: kind picks the fragment updater or the control that the
 * selected value drives.
 */
public final class StateChangeHandler extends Lambda implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final PlayerFragment fragment;

    public StateChangeHandler(PlayerFragment fragment, int kind) {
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
                // time range of the slider
                fragment.updateTimeRange((playermodel.TimeRange) a);
                return Unit.INSTANCE;
            }
            case 1: {
                // project markers
                fragment.updateMarkers((java.util.List) a);
                return Unit.INSTANCE;
            }
            case 2: {
                // selection mode of the track editor
                fragment.onSelectionModeChanged((app.scene.SelectionMode) a);
                return Unit.INSTANCE;
            }
            case 3: {
                // rendered title bitmap
                fragment.updateTitleBitmap((android.graphics.Bitmap) a);
                return Unit.INSTANCE;
            }
            case 4: {
                // slider may be dragged
                fragment.setSliderDraggable(Boolean.TRUE.equals(a));
                return Unit.INSTANCE;
            }
            case 5: {
                // project info panel shown
                fragment.setInfoLayoutVisible(Boolean.TRUE.equals(a));
                return Unit.INSTANCE;
            }
            case 6: {
                // playhead being dragged
                fragment.updateMarkersDragging(Boolean.TRUE.equals(a));
                return Unit.INSTANCE;
            }
            case 7: {
                // proxy rendering started
                if (Boolean.TRUE.equals(a)) {
                    fragment.showProxyRenderingProgress();
                }
                return Unit.INSTANCE;
            }
            case 8: {
                // project (aspect) changed
                fragment.updateTitleRenderSize();
                return Unit.INSTANCE;
            }
            case 9: {
                // title view enabled
                fragment.postTitleViewUpdate(Boolean.TRUE.equals(a));
                return Unit.INSTANCE;
            }
            case 10: {
                // selected asset changed
                fragment.updateSlipTrimButton();
                return Unit.INSTANCE;
            }
            case 11: {
                // effect points editing blocked
                if (Boolean.TRUE.equals(a)) {
                    fragment.disableEffectPointButtons();
                }
                return Unit.INSTANCE;
            }
            case 12: {
                // undo available
                FragmentPlayerBinding binding = (FragmentPlayerBinding) fragment.getBinding();
                binding.btnUndo.setEnabled(Boolean.TRUE.equals(a));
                return Unit.INSTANCE;
            }
            case 13: {
                // redo available
                FragmentPlayerBinding binding = (FragmentPlayerBinding) fragment.getBinding();
                binding.btnRedo.setEnabled(Boolean.TRUE.equals(a));
                return Unit.INSTANCE;
            }
            case 14: {
                // step forward available
                FragmentPlayerBinding binding = (FragmentPlayerBinding) fragment.getBinding();
                binding.btnStepForward.setEnabled(Boolean.TRUE.equals(a));
                return Unit.INSTANCE;
            }
            case 15: {
                // step back available
                FragmentPlayerBinding binding = (FragmentPlayerBinding) fragment.getBinding();
                binding.btnStepBack.setEnabled(Boolean.TRUE.equals(a));
                return Unit.INSTANCE;
            }
            case 16: {
                // mark in available
                FragmentPlayerBinding binding = (FragmentPlayerBinding) fragment.getBinding();
                binding.btnMarkIn.setEnabled(Boolean.TRUE.equals(a));
                return Unit.INSTANCE;
            }
            case 17: {
                // mark out available
                FragmentPlayerBinding binding = (FragmentPlayerBinding) fragment.getBinding();
                binding.btnMarkOut.setEnabled(Boolean.TRUE.equals(a));
                return Unit.INSTANCE;
            }
            case 18: {
                // playing
                FragmentPlayerBinding binding = (FragmentPlayerBinding) fragment.getBinding();
                binding.btnPlayPause.setSelected(Boolean.TRUE.equals(a));
                return Unit.INSTANCE;
            }
            case 19: {
                // insert mode on
                FragmentPlayerBinding binding = (FragmentPlayerBinding) fragment.getBinding();
                binding.btnInsertClip.setSelected(Boolean.TRUE.equals(a));
                return Unit.INSTANCE;
            }
            case 20: {
                // slip trim on
                FragmentPlayerBinding binding = (FragmentPlayerBinding) fragment.getBinding();
                binding.btnSlipTrim.setSelected(Boolean.TRUE.equals(a));
                return Unit.INSTANCE;
            }
            case 21: {
                // external monitor on
                FragmentPlayerBinding binding = (FragmentPlayerBinding) fragment.getBinding();
                binding.btnExternalMonitor.setSelected(Boolean.TRUE.equals(a));
                return Unit.INSTANCE;
            }
            case 22: {
                // project info open
                FragmentPlayerBinding binding = (FragmentPlayerBinding) fragment.getBinding();
                binding.btnProjectInfo.setSelected(Boolean.TRUE.equals(a));
                return Unit.INSTANCE;
            }
            case 23: {
                // marker under the playhead
                FragmentPlayerBinding binding = (FragmentPlayerBinding) fragment.getBinding();
                binding.btnMarker.setSelected(Boolean.TRUE.equals(a));
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("unknown case " + kind);
        }
    }
}
