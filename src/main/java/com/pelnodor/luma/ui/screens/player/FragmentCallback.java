package com.pelnodor.luma.ui.screens.player;

import android.view.View;
import app.ui.binding.FragmentPlayerBinding;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import app.player4.PlayerViewModel;

/**
 * Observers, state consumers and callbacks of the player fragment; kind picks the one this
 * instance is.
 */
public final class FragmentCallback extends Lambda<Unit> implements kotlin.jvm.functions.Function1<Object, Unit>, androidx.lifecycle.Observer {
    public final int kind;
    public final PlayerFragment fragment;

    public FragmentCallback(PlayerFragment fragment, int kind) {
        super(1);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(Object a) {
        return (Unit) call(a, null, null);
    }

    @Override
    public final void onChanged(Object value) {
        call(value, null, null);
    }

    /** Runs the case chosen at construction; a, b and c are the arguments of the interface call. */
    public final Object call(Object a, Object b, Object c) {
        switch (kind) {
            case 0: {
                // audio filters state (its rule group: the audio asset list)
                fragment.getTrackEventsD().dispatch(a);
                return Unit.INSTANCE;
            }
            case 1: {
                // speed state (reversing, restore playback, speed effect)
                fragment.getTrackEventsF().dispatch(a);
                return Unit.INSTANCE;
            }
            case 2: {
                // title editor state (resumed, title bitmap, layers)
                fragment.getTrackEventsE().dispatch(a);
                return Unit.INSTANCE;
            }
            case 3: {
                // clip editor state (video/audio solo-hide, chroma key mask: FragmentAction 3/4/5)
                fragment.getTrackEventsG().dispatch(a);
                return Unit.INSTANCE;
            }
            case 5: {
                // export events: handleEvent takes the player's own events (PlayerEvent); the export
                // effects (ExportEffect) are the activity's (MainEventHandler 2)
                if (a instanceof app.project.ProjectAction) fragment.handleEvent(a);
                // The snapshot (ExportTypeDispatch: GetPlayerSnapshot): the renderer captures the frame at the
                // project's resolution (RendererTextureView.setTransform); PlayerCallback2 9 saves it.
                if (a instanceof app.exportimport.GetPlayerSnapshot && fragment.rendererView != null) {
                    com.pelnodor.luma.domain.entity.Resolution resolution = ((app.exportimport.GetPlayerSnapshot) a).resolution;
                    fragment.rendererView.setTransform(resolution.getWidth(), resolution.getHeight(), new app.player3.PlayerCallback2(fragment, 9));
                }
                return Unit.INSTANCE;
            }
            case 6: {
                // mark in dragged
                PlayerViewModel viewModel = (PlayerViewModel) fragment.getViewModel();
                viewModel.setMarkIn(((Number) a).longValue());
                return Unit.INSTANCE;
            }
            case 7: {
                // mark out dragged
                PlayerViewModel viewModel = (PlayerViewModel) fragment.getViewModel();
                viewModel.setMarkOut(((Number) a).longValue());
                return Unit.INSTANCE;
            }
            case 9: {
                // player gesture
                fragment.handlePlayerGesture((ui.touch.PlayerGesture) a);
                return Unit.INSTANCE;
            }
            case 11: {
                // the title editor's rendered title (TitleBitmapRef): the selected title clip shows it, as the
                // player state's title bitmap (PlayerFragmentCallback 2: timelineViewModel = updateTitleBitmap)
                PlayerFragment.Companion.timelineViewModel(fragment, (android.graphics.Bitmap) a);
                return Unit.INSTANCE;
            }
            case 12: {
                // the title editor's layers (TitleLayerListProperty): pushed to the title view as sealed copies once
                // the view is ready, as the first-commit size-changed listener does (PlayerFragmentCallback2 4)
                if (PlayerFragmentNamesKt.isViewReady(fragment)) {
                    java.util.List<com.pelnodor.luma.domain.entity.title.TitleLayer> layers = (java.util.List) a;
                    java.util.ArrayList<com.pelnodor.luma.domain.entity.title.TitleLayer> copies = new java.util.ArrayList<>(layers.size());
                    for (com.pelnodor.luma.domain.entity.title.TitleLayer layer : layers) {
                        copies.add(layer.sealedCopy(null, null, null, null, null, null, null, null, null, null, null, null));
                    }
                    ((FragmentPlayerBinding) fragment.getBinding()).titleLayersView.setTitleLayers(copies);
                }
                return Unit.INSTANCE;
            }
            case 16: {
                // the storyline's selection mode (SelectModeProperty): the player's state, mark in/out controls and the slip-trim button
                PlayerFragmentNamesKt.setSelectMode((app.player4.PlayerViewModel) fragment.getViewModel(), (app.scene.SelectionMode) a);
                fragment.onSelectionModeChanged((app.scene.SelectionMode) a);
                return Unit.INSTANCE;
            }
            case 17:
            case 18: {
                // the storyline's selected clips (SelectedAssetIdsProperty) and its project (StorylineProjectProperty):
                // the slip-trim button follows the one selected clip and its trim
                fragment.updateSlipTrimButton();
                return Unit.INSTANCE;
            }
            case 23: {
                // the video filters' one-shot "player, update your filter controls" flag: taken and cleared
                if (Boolean.TRUE.equals(a)) {
                    fragment.getVideoFiltersViewModel().onPlayerVideoFilterControlsUpdated();
                }
                return Unit.INSTANCE;
            }
            case 24: {
                // the video filters' player presets (playerVideoFilterPresets, set by their load and apply): the
                // player applies them for the filters' tab, as for a new filter list (PlayerCallback 21)
                ((PlayerViewModel) fragment.getViewModel()).applyVideoFilterPresets((java.util.List) a,
                        fragment.getVideoFiltersViewModel().getVideoFilterTab());
                return Unit.INSTANCE;
            }
            case 25: {
                // insert button shown
                FragmentPlayerBinding binding = (FragmentPlayerBinding) fragment.getBinding();
                binding.btnInsertClip.setVisibility(Boolean.TRUE.equals(a) ? View.VISIBLE : View.GONE);
                return Unit.INSTANCE;
            }
            case 26: {
                // insert button enabled (isInsertClipButtonEnabled: the gallery selection can be inserted)
                FragmentPlayerBinding binding = (FragmentPlayerBinding) fragment.getBinding();
                binding.btnInsertClip.setEnabled(Boolean.TRUE.equals(a));
                return Unit.INSTANCE;
            }
            case 10:
            case 13:
            case 14:
            case 15:
            case 19:
            case 20:
            case 21:
            case 22:
            case 27:
            case 28:
            case 29:
                // Behaviour not shown by any caller: the title editor's resumed flag (10), the storyline's trimming,
                // voice-over-open and gesture-translating flags (13, 14, 15), the speed editor's reversing, restore
                // playback and speed effect (19, 20, 21), the video filters' transformation state (22) and the player
                // state's frame thumbnails, mark in/out positions and lasso clips (27, 28, 29) are rendered by no
                // player view; no first-commit file shows the player reading them.
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("unknown case " + kind);
        }
    }
}
