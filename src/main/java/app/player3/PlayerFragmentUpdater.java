/*
 * Reacts to three kinds of player-screen updates, each passed as the single argument of invoke: a
 * PlaybackState, a playhead position, or an EffectPoints value. Each branch reads the fragment's
 * view binding and view model, then sets button icons, view visibility, slider values and playback
 * commands directly on the fragment's views. The binding must exist for the whole call, because
 * every access to it goes through a not-null check that throws otherwise. The position branch and
 * the effect-points branch share one rule: the remove-point button is shown when the view model
 * finds a marker at the playhead, and the add-point button otherwise.
 */
package app.player3;

import android.os.Handler;
import android.view.View;

import androidx.viewbinding.ViewBinding;
import app.ui.binding.FragmentPlayerBinding;
import kotlin.jvm.internal.Intrinsics;
import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.domain.entity.MediaAsset;
import com.pelnodor.luma.ui.screens.player.PlayerFragment;
import com.pelnodor.luma.widget.points.EffectPointsView;
import app.player.PlayerNoArgCommand;
import com.pelnodor.luma.ui.screens.player.PlayerFragment.Companion;
import kotlin.Unit;
import app.model.EffectPoints;
import app.export.files.ViewExtensionsKt;
import common.LazyKt;

import kotlin.jvm.functions.Function1;
import java.util.List;
import player.VideoPlayer;
import app.ui.controls.EditorKind;
import app.ui.controls.PlaybackState;
import app.player4.PlayerViewModel;
import app.player4.PlayerViewState;
import app.preview.RendererTextureView;
import rendering.PlaybackRenderer;
import kotlin.jvm.internal.Lambda;
import app.async.ExportImportPathLabels;

// Observer for the player screen: selector 0 handles playback state changes,
// 1 the playhead position, any other value the effect points.
public final class PlayerFragmentUpdater extends Lambda implements Function1 {
    /**
     * The screen whose binding, texture view and view model every branch reads and updates.
     */
    public final PlayerFragment fragment;
    /**
     * Set once at construction, so an instance handles only one kind of argument. A value of a
     * different type makes the cast at the top of the branch throw ClassCastException.
     */
    public final int selector;

    public PlayerFragmentUpdater(PlayerFragment playerFragment, Object callerContext, int i) {
        super(1);
        this.selector = i;
        this.fragment = playerFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Stays null until an optional step has run. The Play branch and the effect-points branch
        // test it afterwards to decide whether their fallback code runs.
        Unit unit = null;
        VideoPlayer videoPlayerObtainPlayer;
        Unit unit2 = Unit.INSTANCE;
        // Starts true and is set to false when a marker is found at the playhead. True means the
        // add-point button is shown, false means the remove-point button is shown.
        boolean z = true;
        PlayerFragment playerFragment = this.fragment;
        switch (this.selector) {
            case 0:
                PlaybackState playbackState = (PlaybackState) obj;
                // Throws if the emitted state is null, before any view is touched.
                Intrinsics.checkNotNullParameter(playbackState, "playerState");
                switch (playbackState) {
                    // Keeps the screen awake, marks project info as playing and refreshes the
                    // GarvaTo tab. The pause icon is then chosen to match loop mode.
                    case Play:
                        Companion companion = PlayerFragment.Companion;
                        playerFragment.keepScreenOn();
                        PlayerFragment.projectInfoViewModel(playerFragment, true);
                        ((PlayerViewModel) playerFragment.getViewModel()).updateGarvaToTab();
                        PlayerFragment.effectsViewModel(playerFragment);
                        if (((PlayerViewState) ((PlayerViewModel) playerFragment.getViewModel()).getCurrentValue()).isLoopPlay) {
                            ViewBinding viewBindingHolder = playerFragment.binding;
                            Intrinsics.checkNotNull(viewBindingHolder);
                            ((FragmentPlayerBinding) viewBindingHolder).playPauseButton.setImageResource(R.drawable.ic_pause_loop);
                        } else {
                            ViewBinding viewBindingHolder2 = playerFragment.binding;
                            Intrinsics.checkNotNull(viewBindingHolder2);
                            ((FragmentPlayerBinding) viewBindingHolder2).playPauseButton.setImageResource(R.drawable.ic_pause);
                        }
                        // unit records that a texture view existed and playback was started on it.
                        // The fallback below runs only when the texture view is absent.
                        RendererTextureView rendererTextureView = playerFragment.textureView;
                        if (rendererTextureView != null) {
                            rendererTextureView.startPlayback();
                            unit = unit2;
                        }
                        // Fallback when there is no texture view: if auto-scroll is on and the
                        // current state holds a player, noArgEight is dispatched to that player.
                        // Because the conditions short-circuit, the player is read only after both
                        // earlier checks pass.
                        if (unit == null && ((PlayerViewModel) playerFragment.getViewModel()).isAutoScroll() && (videoPlayerObtainPlayer = ((PlayerViewState) ((PlayerViewModel) playerFragment.getViewModel()).getCurrentValue()).playback) != null) {
                            PlayerNoArgCommand playerNoArgCommand = PlayerNoArgCommand.noArgEight;
                            videoPlayerObtainPlayer.actionDispatcher.dispatch(playerNoArgCommand);
                        }
                        break;
                    // Undoes the Play setup, re-enables the add-first, clear and remove
                    // effect-point buttons, turns crop on and switches the button to the play
                    // icon.
                    case Pause:
                        Companion companion2 = PlayerFragment.Companion;
                        playerFragment.clearKeepScreenOn();
                        PlayerFragment.projectInfoViewModel(playerFragment, false);
                        ((PlayerViewModel) playerFragment.getViewModel()).updateGarvaToTab();
                        ViewBinding viewBindingHolder3 = playerFragment.binding;
                        Intrinsics.checkNotNull(viewBindingHolder3);
                        ((FragmentPlayerBinding) viewBindingHolder3).addFirstEffectPointButton.setEnabled(true);
                        ViewBinding viewBindingHolder4 = playerFragment.binding;
                        Intrinsics.checkNotNull(viewBindingHolder4);
                        ((FragmentPlayerBinding) viewBindingHolder4).clearEffectPointsButton.setEnabled(true);
                        ViewBinding viewBindingHolder5 = playerFragment.binding;
                        Intrinsics.checkNotNull(viewBindingHolder5);
                        ((FragmentPlayerBinding) viewBindingHolder5).removeEffectPointButton.setEnabled(true);
                        PlayerFragment.cropViewModel(playerFragment, true);
                        ViewBinding viewBindingHolder6 = playerFragment.binding;
                        Intrinsics.checkNotNull(viewBindingHolder6);
                        ((FragmentPlayerBinding) viewBindingHolder6).playPauseButton.setImageResource(R.drawable.ic_play);
                        // Pausing sends both the pausePlayback command and a direct pause() call
                        // to the texture view's player. Each step is skipped when the texture view
                        // or its player is null.
                        RendererTextureView rendererTextureView2 = playerFragment.textureView;
                        if (rendererTextureView2 != null) {
                            VideoPlayer videoPlayer = rendererTextureView2.playback;
                            if (videoPlayer != null) {
                                PlayerNoArgCommand pauseCommand = PlayerNoArgCommand.pausePlayback;
                                videoPlayer.actionDispatcher.dispatch(pauseCommand);
                            }
                            VideoPlayer videoPlayer2 = rendererTextureView2.playback;
                            if (videoPlayer2 != null) {
                                videoPlayer2.pause();
                            }
                            break;
                        }
                        break;
                    // Same setup as Play, but the plain pause icon is shown whatever the loop
                    // mode. The texture view is asked to show a blank frame instead of starting
                    // playback.
                    case ReversePlay:
                        Companion companion3 = PlayerFragment.Companion;
                        playerFragment.keepScreenOn();
                        PlayerFragment.projectInfoViewModel(playerFragment, true);
                        ((PlayerViewModel) playerFragment.getViewModel()).updateGarvaToTab();
                        PlayerFragment.effectsViewModel(playerFragment);
                        ViewBinding viewBindingHolder7 = playerFragment.binding;
                        Intrinsics.checkNotNull(viewBindingHolder7);
                        ((FragmentPlayerBinding) viewBindingHolder7).playPauseButton.setImageResource(R.drawable.ic_pause);
                        RendererTextureView rendererTextureView3 = playerFragment.textureView;
                        if (rendererTextureView3 != null) {
                            rendererTextureView3.showBlankFrame();
                            break;
                        }
                        break;
                    // Lets the screen sleep and shows the play icon. Unlike Pause, this branch
                    // does not refresh the GarvaTo tab or touch the effect-point buttons.
                    case Seek:
                        Companion companion4 = PlayerFragment.Companion;
                        playerFragment.clearKeepScreenOn();
                        PlayerFragment.projectInfoViewModel(playerFragment, false);
                        ViewBinding viewBindingHolder8 = playerFragment.binding;
                        Intrinsics.checkNotNull(viewBindingHolder8);
                        ((FragmentPlayerBinding) viewBindingHolder8).playPauseButton.setImageResource(R.drawable.ic_play);
                        break;
                    // Both states lock the orientation and turn crop off. When the view model has
                    // a player and a texture view exists, the player gets a new
                    // PlayerFragmentCallback as its audio-state listener, message 11 is posted to
                    // the renderer's work handler, and the player is stopped.
                    case ProxyRendering:
                    case Encoding:
                        Companion companion5 = PlayerFragment.Companion;
                        playerFragment.clearKeepScreenOn();
                        PlayerFragment.projectInfoViewModel(playerFragment, false);
                        ViewExtensionsKt.setPlayerOrientationLock(playerFragment, true);
                        PlayerFragment.cropViewModel(playerFragment, false);
                        if (((PlayerViewModel) playerFragment.getViewModel()).hasPlayer()) {
                            RendererTextureView rendererTextureView4 = playerFragment.textureView;
                            if (rendererTextureView4 != null) {
                                PlayerFragmentCallback playerFragmentCallback = new PlayerFragmentCallback(playerFragment, 19);
                                VideoPlayer videoPlayer3 = rendererTextureView4.playback;
                                if (videoPlayer3 != null) {
                                    videoPlayer3.onAudioStateChanged = playerFragmentCallback;
                                    PlaybackRenderer playbackRenderer = videoPlayer3.renderer;
                                    if (playbackRenderer != null) {
                                        Handler handler = playbackRenderer.workHandler;
                                        if (handler != null) {
                                            // Renderer and handler are each null-checked, so a
                                            // player that has no renderer or no handler is still
                                            // stopped.
                                            handler.sendMessage(handler.obtainMessage(11));
                                        }
                                    }
                                    videoPlayer3.stop();
                                }
                                // Returns early, but with the same Unit that every other path
                                // returns.
                                return unit2;
                            }
                            break;
                        } else {
                            break;
                        }
                    // Every other state only releases keep-screen-on and marks project info as not
                    // playing.
                    default:
                        Companion companion6 = PlayerFragment.Companion;
                        playerFragment.clearKeepScreenOn();
                        PlayerFragment.projectInfoViewModel(playerFragment, false);
                        break;
                }
                return unit2;
            case 1:
                // The position arrives as a Number and is treated as milliseconds by the views
                // below. The slider takes an int, so the value is narrowed before it is set.
                long jLongValue = ((Number) obj).longValue();
                ViewBinding viewBindingHolder9 = playerFragment.binding;
                Intrinsics.checkNotNull(viewBindingHolder9);
                ((FragmentPlayerBinding) viewBindingHolder9).timelineSlider.setValue((int) jLongValue);
                PlayerFragment.transitionViewModel(playerFragment);
                EditorKind editorTab = ((PlayerViewModel) playerFragment.getViewModel()).getEditorTab();
                EditorKind editorKind = EditorKind.GarvaTo;
                // Position texts and the per-clip views are refreshed only while the GarvaTo tab
                // is showing and an asset is selected. Otherwise they keep their previous values.
                if (editorTab == editorKind) {
                    MediaAsset selectedAsset = ((PlayerViewModel) playerFragment.getViewModel()).getSelectedAsset();
                    if (selectedAsset != null) {
                        ViewBinding viewBindingHolder10 = playerFragment.binding;
                        Intrinsics.checkNotNull(viewBindingHolder10);
                        FragmentPlayerBinding fragmentPlayerBinding = (FragmentPlayerBinding) viewBindingHolder10;
                        long currentPosition = ((PlayerViewModel) playerFragment.getViewModel()).getCurrentPosition();
                        // The main position text is formatted from the view model's current
                        // position, not from the emitted value.
                        String time = LazyKt.formatTime(((PlayerViewModel) playerFragment.getViewModel()).getFrameRate2(), currentPosition);
                        fragmentPlayerBinding.positionText.setText(time);
                        // Position relative to the selected clip. For example, with the playhead
                        // at 12000 and a clip starting at 10000, this gives 2000, which is then
                        // adjusted to the frame rate and formatted.
                        long clipPositionMs = jLongValue - selectedAsset.getStartPosition();
                        ViewBinding viewBindingHolder11 = playerFragment.binding;
                        Intrinsics.checkNotNull(viewBindingHolder11);
                        FragmentPlayerBinding fragmentPlayerBinding2 = (FragmentPlayerBinding) viewBindingHolder11;
                        long jAdjustForFrameRate = ExportImportPathLabels.adjustForFrameRate(((PlayerViewModel) playerFragment.getViewModel()).getFrameRate2(), clipPositionMs);
                        String time2 = LazyKt.formatTime(((PlayerViewModel) playerFragment.getViewModel()).getFrameRate2(), jAdjustForFrameRate);
                        fragmentPlayerBinding2.clipPositionText.setText(time2);
                        ViewBinding viewBindingHolder12 = playerFragment.binding;
                        Intrinsics.checkNotNull(viewBindingHolder12);
                        ((FragmentPlayerBinding) viewBindingHolder12).effectPointsView.setCurrentPositionMs(jLongValue);
                        ViewBinding viewBindingHolder13 = playerFragment.binding;
                        Intrinsics.checkNotNull(viewBindingHolder13);
                        ((FragmentPlayerBinding) viewBindingHolder13).audioWaveformView.setCurrentPositionMs(jLongValue);
                        ViewBinding viewBindingHolder14 = playerFragment.binding;
                        Intrinsics.checkNotNull(viewBindingHolder14);
                        ((FragmentPlayerBinding) viewBindingHolder14).timelineView.setCurrentPositionMs(jLongValue);
                    }
                }
                // The add/remove choice is made here only when the state holds at least one effect
                // point. With a null or empty list, these buttons are left as they are.
                EffectPoints effectPoints = ((PlayerViewState) ((PlayerViewModel) playerFragment.getViewModel()).getCurrentValue()).effectPoints;
                if (effectPoints != null && !effectPoints.effectPointList.isEmpty()) {
                    // A non-null result means a marker sits at the playhead, so the remove button
                    // replaces the add button.
                    Number numberFindMarkerAtPlayhead = ((PlayerViewModel) playerFragment.getViewModel()).findMarkerAtPlayhead();
                    if (numberFindMarkerAtPlayhead != null) {
                        numberFindMarkerAtPlayhead.longValue();
                        ViewBinding viewBindingHolder15 = playerFragment.binding;
                        Intrinsics.checkNotNull(viewBindingHolder15);
                        View view = ((FragmentPlayerBinding) viewBindingHolder15).addEffectPointButton;
                        Intrinsics.checkNotNullExpressionValue(view, "binding.ivAddEffectPoint");
                        view.setVisibility(View.GONE);
                        ViewBinding viewBindingHolder16 = playerFragment.binding;
                        Intrinsics.checkNotNull(viewBindingHolder16);
                        View view2 = ((FragmentPlayerBinding) viewBindingHolder16).removeEffectPointButton;
                        Intrinsics.checkNotNullExpressionValue(view2, "binding.ivRemoveEffectPoint");
                        view2.setVisibility(View.VISIBLE);
                        z = false;
                    }
                    if (z) {
                        ViewBinding viewBindingHolder17 = playerFragment.binding;
                        Intrinsics.checkNotNull(viewBindingHolder17);
                        View view3 = ((FragmentPlayerBinding) viewBindingHolder17).addEffectPointButton;
                        Intrinsics.checkNotNullExpressionValue(view3, "binding.ivAddEffectPoint");
                        view3.setVisibility(View.VISIBLE);
                        ViewBinding viewBindingHolder18 = playerFragment.binding;
                        Intrinsics.checkNotNull(viewBindingHolder18);
                        View view4 = ((FragmentPlayerBinding) viewBindingHolder18).removeEffectPointButton;
                        Intrinsics.checkNotNullExpressionValue(view4, "binding.ivRemoveEffectPoint");
                        view4.setVisibility(View.GONE);
                    }
                }
                // The marker list is refreshed whenever playback is not moving forward and the
                // GarvaTo tab is not showing.
                if (!((PlayerViewModel) playerFragment.getViewModel()).isPlayingForward() && ((PlayerViewModel) playerFragment.getViewModel()).getEditorTab() != editorKind) {
                    playerFragment.updateMarkerList(((PlayerViewState) ((PlayerViewModel) playerFragment.getViewModel()).getCurrentValue()).markerList);
                }
                return unit2;
            default:
                // A null value hides the whole effect-point area. The slider is then given a null
                // list.
                EffectPoints effectPoints2 = (EffectPoints) obj;
                ViewBinding viewBindingHolder19 = playerFragment.binding;
                Intrinsics.checkNotNull(viewBindingHolder19);
                FragmentPlayerBinding fragmentPlayerBinding3 = (FragmentPlayerBinding) viewBindingHolder19;
                // The slider is updated before any other check, so it is also cleared when the
                // value is null.
                fragmentPlayerBinding3.timelineSlider.setEffectPointList(effectPoints2 != null ? effectPoints2.effectPointList : null);
                if (effectPoints2 != null) {
                    ViewBinding viewBindingHolder20 = playerFragment.binding;
                    Intrinsics.checkNotNull(viewBindingHolder20);
                    View view5 = ((FragmentPlayerBinding) viewBindingHolder20).effectPointsLayout;
                    Intrinsics.checkNotNullExpressionValue(view5, "binding.effectPointsLayout");
                    view5.setVisibility(View.VISIBLE);
                    ViewBinding viewBindingHolder21 = playerFragment.binding;
                    Intrinsics.checkNotNull(viewBindingHolder21);
                    EffectPointsView effectPointsView = ((FragmentPlayerBinding) viewBindingHolder21).effectPointsView;
                    List persistentList = effectPoints2.effectPointList;
                    effectPointsView.setEffectPointList(persistentList);
                    // Empty list: only the add-first button stays visible, while the clear, add,
                    // remove buttons and the points view are hidden.
                    if (persistentList.isEmpty()) {
                        ViewBinding viewBindingHolder22 = playerFragment.binding;
                        Intrinsics.checkNotNull(viewBindingHolder22);
                        View view6 = ((FragmentPlayerBinding) viewBindingHolder22).addFirstEffectPointButton;
                        Intrinsics.checkNotNullExpressionValue(view6, "binding.ivAddFirstEffectPoint");
                        view6.setVisibility(View.VISIBLE);
                        ViewBinding viewBindingHolder23 = playerFragment.binding;
                        Intrinsics.checkNotNull(viewBindingHolder23);
                        View view7 = ((FragmentPlayerBinding) viewBindingHolder23).clearEffectPointsButton;
                        Intrinsics.checkNotNullExpressionValue(view7, "binding.ivClearEffectPoints");
                        view7.setVisibility(View.GONE);
                        ViewBinding viewBindingHolder24 = playerFragment.binding;
                        Intrinsics.checkNotNull(viewBindingHolder24);
                        View view8 = ((FragmentPlayerBinding) viewBindingHolder24).addEffectPointButton;
                        Intrinsics.checkNotNullExpressionValue(view8, "binding.ivAddEffectPoint");
                        view8.setVisibility(View.GONE);
                        ViewBinding viewBindingHolder25 = playerFragment.binding;
                        Intrinsics.checkNotNull(viewBindingHolder25);
                        View view9 = ((FragmentPlayerBinding) viewBindingHolder25).removeEffectPointButton;
                        Intrinsics.checkNotNullExpressionValue(view9, "binding.ivRemoveEffectPoint");
                        view9.setVisibility(View.GONE);
                        ViewBinding viewBindingHolder26 = playerFragment.binding;
                        Intrinsics.checkNotNull(viewBindingHolder26);
                        View view10 = ((FragmentPlayerBinding) viewBindingHolder26).effectPointsView;
                        Intrinsics.checkNotNullExpressionValue(view10, "binding.effectPointsView");
                        view10.setVisibility(View.GONE);
                    } else {
                        ViewBinding viewBindingHolder27 = playerFragment.binding;
                        Intrinsics.checkNotNull(viewBindingHolder27);
                        View view11 = ((FragmentPlayerBinding) viewBindingHolder27).effectPointsView;
                        Intrinsics.checkNotNullExpressionValue(view11, "binding.effectPointsView");
                        view11.setVisibility(View.VISIBLE);
                        ViewBinding viewBindingHolder28 = playerFragment.binding;
                        Intrinsics.checkNotNull(viewBindingHolder28);
                        View view12 = ((FragmentPlayerBinding) viewBindingHolder28).addFirstEffectPointButton;
                        Intrinsics.checkNotNullExpressionValue(view12, "binding.ivAddFirstEffectPoint");
                        view12.setVisibility(View.GONE);
                        ViewBinding viewBindingHolder29 = playerFragment.binding;
                        Intrinsics.checkNotNull(viewBindingHolder29);
                        View view13 = ((FragmentPlayerBinding) viewBindingHolder29).clearEffectPointsButton;
                        Intrinsics.checkNotNullExpressionValue(view13, "binding.ivClearEffectPoints");
                        view13.setVisibility(View.VISIBLE);
                        Number numberFindMarkerAtPlayhead2 = ((PlayerViewModel) playerFragment.getViewModel()).findMarkerAtPlayhead();
                        if (numberFindMarkerAtPlayhead2 != null) {
                            numberFindMarkerAtPlayhead2.longValue();
                            ViewBinding viewBindingHolder30 = playerFragment.binding;
                            Intrinsics.checkNotNull(viewBindingHolder30);
                            View view14 = ((FragmentPlayerBinding) viewBindingHolder30).addEffectPointButton;
                            Intrinsics.checkNotNullExpressionValue(view14, "binding.ivAddEffectPoint");
                            view14.setVisibility(View.GONE);
                            ViewBinding viewBindingHolder31 = playerFragment.binding;
                            Intrinsics.checkNotNull(viewBindingHolder31);
                            View view15 = ((FragmentPlayerBinding) viewBindingHolder31).removeEffectPointButton;
                            Intrinsics.checkNotNullExpressionValue(view15, "binding.ivRemoveEffectPoint");
                            view15.setVisibility(View.VISIBLE);
                            z = false;
                        }
                        if (z) {
                            ViewBinding viewBindingHolder32 = playerFragment.binding;
                            Intrinsics.checkNotNull(viewBindingHolder32);
                            View view16 = ((FragmentPlayerBinding) viewBindingHolder32).addEffectPointButton;
                            Intrinsics.checkNotNullExpressionValue(view16, "binding.ivAddEffectPoint");
                            view16.setVisibility(View.VISIBLE);
                            ViewBinding viewBindingHolder33 = playerFragment.binding;
                            Intrinsics.checkNotNull(viewBindingHolder33);
                            View view17 = ((FragmentPlayerBinding) viewBindingHolder33).removeEffectPointButton;
                            Intrinsics.checkNotNullExpressionValue(view17, "binding.ivRemoveEffectPoint");
                            view17.setVisibility(View.GONE);
                        }
                    }
                    // Records that the non-null path ran, so the hide-all block below is skipped.
                    unit = unit2;
                }
                // Runs only for a null EffectPoints value.
                if (unit == null) {
                    ViewBinding viewBindingHolder34 = playerFragment.binding;
                    Intrinsics.checkNotNull(viewBindingHolder34);
                    View view18 = ((FragmentPlayerBinding) viewBindingHolder34).effectPointsLayout;
                    Intrinsics.checkNotNullExpressionValue(view18, "binding.effectPointsLayout");
                    view18.setVisibility(View.GONE);
                    ViewBinding viewBindingHolder35 = playerFragment.binding;
                    Intrinsics.checkNotNull(viewBindingHolder35);
                    View view19 = ((FragmentPlayerBinding) viewBindingHolder35).effectPointsView;
                    Intrinsics.checkNotNullExpressionValue(view19, "binding.effectPointsView");
                    view19.setVisibility(View.GONE);
                }
                return unit2;
        }
    }
}
