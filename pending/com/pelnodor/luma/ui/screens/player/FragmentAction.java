package com.pelnodor.luma.ui.screens.player;

import android.view.View;
import app.ui.binding.FragmentPlayerBinding;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import playermodel.PlayerViewModel;

/**
 * Callbacks and observers of the player fragment: state consumers, control listeners and view-
 * model observers; kind picks the one this instance is.
 */
public final class FragmentAction extends Lambda implements kotlin.jvm.functions.Function1, kotlin.jvm.functions.Function2, androidx.lifecycle.Observer {
    public final int kind;
    public final PlayerFragment fragment;

    public FragmentAction(PlayerFragment fragment, int kind) {
        super(2);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object a) {
        return call(a, null, null);
    }

    @Override
    public final Object invoke(Object a, Object b) {
        return call(a, b, null);
    }

    @Override
    public final void onChanged(Object value) {
        call(value, null, null);
    }

    /** Runs the case chosen at construction; a, b and c are the arguments of the interface call. */
    public final Object call(Object a, Object b, Object c) {
        switch (kind) {
            case 1: {
                // fragment event: proxy rendering progress shown
                if (Boolean.TRUE.equals(a)) {
                    fragment.showProxyRenderingProgress();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                // fragment event: insert the gallery selection
                if (Boolean.TRUE.equals(a)) {
                    fragment.insertClipIfVisible();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                // trim range of the selected clip
                long[] range = (long[]) a;
                fragment.updateTrimRange(range[0], range[1], range[2]);
                return Unit.INSTANCE;
            }
            case 4: {
                // trim view shown
                FragmentPlayerBinding binding = (FragmentPlayerBinding) fragment.getBinding();
                binding.trimView.setVisibility(Boolean.TRUE.equals(a) ? View.VISIBLE : View.GONE);
                return Unit.INSTANCE;
            }
            case 5: {
                // slip trim button state
                fragment.updateSlipTrimButton();
                return Unit.INSTANCE;
            }
            case 7: {
                // selected asset id changed: open filter edits are dropped
                fragment.closeFilterEditors(((Number) a).intValue());
                return Unit.INSTANCE;
            }
            case 8: {
                // track selection changed
                fragment.updateSlipTrimButton();
                return Unit.INSTANCE;
            }
            case 9:
            case 13: {
                // transformation state of the crop / size-position control
                PlayerViewModel viewModel = (PlayerViewModel) fragment.getViewModel();
                viewModel.setTransformationState(a);
                return Unit.INSTANCE;
            }
            case 10:
            case 15: {
                // crop / size-position drag ended
                fragment.setSliderDraggable(true);
                return Unit.INSTANCE;
            }
            case 11:
            case 16: {
                // track level chosen on the crop / size-position control
                PlayerViewModel viewModel = (PlayerViewModel) fragment.getViewModel();
                viewModel.setTrackLevel(((Number) a).intValue());
                return Unit.INSTANCE;
            }
            case 12: {
                // marker name typed
                FragmentPlayerBinding binding = (FragmentPlayerBinding) fragment.getBinding();
                PlayerViewModel viewModel = (PlayerViewModel) fragment.getViewModel();
                playermodel.Marker marker = null;
                if (viewModel.currentMarker() != null) {
                    viewModel.renameMarker((String) a, viewModel.currentMarker());
                }
                return Unit.INSTANCE;
            }
            case 12: {
                // marker name typed
                PlayerViewModel viewModel = (PlayerViewModel) fragment.getViewModel();
                if (viewModel.currentMarker() != null) {
                    viewModel.renameMarker((String) a, viewModel.currentMarker());
                }
                return Unit.INSTANCE;
            }
            case 17: {
                // double tap on a title layer: text editing starts
                fragment.getTitleEditorViewModel().setTextEditing(true);
                return Unit.INSTANCE;
            }
            case 18: {
                // title layer being moved
                fragment.setSliderDraggable(false);
                return Unit.INSTANCE;
            }
            case 19: {
                // title layer moved
                fragment.setSliderDraggable(true);
                fragment.postTitleViewUpdate(true);
                return Unit.INSTANCE;
            }
            case 20:
            case 21:
            case 22:
            case 23: {
                // events of the player controls, video filters, audio filters and project list view models
                fragment.handleEvent(a);
                return Unit.INSTANCE;
            }
            case 24: {
                // tooltip state: the tooltips anchor to the player bounds
                fragment.updatePlayerBounds();
                return Unit.INSTANCE;
            }
            case 25: {
                // scrubber position
                PlayerViewModel viewModel = (PlayerViewModel) fragment.getViewModel();
                viewModel.seekTo(((Number) a).longValue());
                return Unit.INSTANCE;
            }
            case 26: {
                // project info panel type
                fragment.setInfoLayoutVisible(a != null);
                return Unit.INSTANCE;
            }
            case 27: {
                // track editor state
                fragment.getTrackEventsB().dispatch(a);
                fragment.getTrackEventsC().dispatch(a);
                return Unit.INSTANCE;
            }
            case 28: {
                // frame fit (transformation) state
                fragment.getTrackEventsA().dispatch(a);
                return Unit.INSTANCE;
            }
            case 29: {
                // video filters state
                fragment.getTrackEventsE().dispatch(a);
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("unknown case " + kind);
        }
    }
}
