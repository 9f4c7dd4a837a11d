/*
 * Routes values emitted by the preview screen's state streams into a VideoPreviewFragment. Each
 * EditorStateObserver is a one-argument function object tied to one fragment and a fixed integer
 * selector, `field`. On each call it casts the value to the type that selector expects. It then
 * acts through the fragment's shared binding and PlayerViewModel: it toggles or re-skins buttons,
 * updates markers, moves the seek slider, drives the player surface, or forwards the value to one
 * of the fragment's drag-handler sets. Any selector other than 0 to 28 is treated as a redo count.
 */
package app.editor2

import android.view.View
import android.view.ViewGroup
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.AudioOscillogram
import com.pelnodor.luma.domain.entity.gallery.GalleryMarker
import com.pelnodor.luma.domain.entity.project.color.ColorTag
import com.pelnodor.luma.domain.entity.project.color.ColorTagState
import com.pelnodor.luma.domain.entity.project.info.InfoButtonState
import com.pelnodor.luma.domain.entity.project.info.InfoWindowState
import com.pelnodor.luma.domain.entity.project.info.ProjectInfoState
import app.gallery.DragStartPosition
import app.model.SizeMode
import app.player.JumpToPosition
import app.player4.EditorState
import app.player4.Jump
import app.player4.PlayerViewState
import app.player4.Seek
import app.projects2.ProjectListPlayerState
import app.storyline.ViewState as StorylineViewState
import app.timeline.AssetTrimming
import app.ui.binding.FragmentPreviewBinding
import app.editor3.AnimationScreen
import app.editor3.OnEndSceneAnimationEvent
import app.editor3.OnStartSceneAnimationEvent
import app.editor3.SceneEvent
import ui.touch.PlayerGestureConstants
import ui.touch.PlayerSeekGesture
import ui.touch.PlayerGesture
import sytarel.SytaRelState
import framerate.adjustForFrameRate
import timecode.formatTimecode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Lambda as LambdaBase
import kotlin.math.roundToLong

/**
 * Observer of the preview screen's state streams; [field] selects which
 * stream the received value belongs to and how it is applied to [currentFragment].
 */
class EditorStateObserver(
    val currentFragment: VideoPreviewFragment,
    val field: Int
) : LambdaBase<Unit>(1), (Any?) -> Unit {

/**
 * Picks the branch once from the constructor's `field`, so an instance only ever handles one
 * stream. A null or wrongly typed value makes the cast in that branch throw instead of being
 * ignored.
 */
override fun invoke(p1: Any?): Unit {
        
                    when (field) {
                    0 -> {
                // Enabled follows whether an info state is selected, and selected follows whether
                // the info window is open, so the button can be enabled yet unselected.
                val projectStates = p1 as InfoButtonState
                val binding = (currentFragment as VideoPreviewFragment).binding as FragmentPreviewBinding
                binding.btnInfo.setEnabled(projectStates.hasSelectedInfoState)
                binding.btnInfo.setSelected(projectStates.isInfoWindowOpened)
            }
                    1 -> {
                val colorTagState = p1 as ColorTagState
                val viewModel = (currentFragment as VideoPreviewFragment).viewModel as PlayerViewModel
                val colorTag: ColorTag = colorTagState.colorTag
                val marker: GalleryMarker? = viewModel.selectedMarker
                // Writes only when the tag actually differs from the marker's, so re-emitting the
                // same ColorTagState causes no database work. With no selected marker nothing
                // happens.
                if (marker != null && marker.colorTag != colorTag) {
                    // The update is launched on the IO dispatcher in the view model's scope, so
                    // this observer returns at once and does not block the caller's thread.
                    viewModel.coroutineScope.launch(Dispatchers.IO) {
                        viewModel.updateMarkerColor(marker, colorTag)
                    }
                }
            }
                    2 -> {
                val name = p1 as String
                val viewModel = (currentFragment as VideoPreviewFragment).viewModel as PlayerViewModel
                val marker: GalleryMarker? = viewModel.selectedMarker
                // Renaming needs a selected marker. Otherwise the new name is dropped.
                if (marker != null) {
                    viewModel.renameMarker(name, marker)
                }
            }
                    3 -> {
                val progress = p1 as Float
                val viewModel = (currentFragment as VideoPreviewFragment).viewModel as PlayerViewModel
                // Turns a 0..1 slider fraction into milliseconds. For example, progress 0.25 with
                // durationMs 8000 gives 2000 after rounding, which adjustForFrameRate then maps
                // using the current zoomLevel.
                val reverseTimecode = (progress * viewModel.durationMs.toFloat()).roundToLong()
                val timecode = adjustForFrameRate(viewModel.zoomLevel, reverseTimecode)
                val binding = (currentFragment as VideoPreviewFragment).binding as FragmentPreviewBinding
                // The slider is moved to the adjusted value before the trim edit is applied, so
                // both use the same position. reverse = true marks this stream as the reverse
                // direction.
                binding.seekSlider.setPosition(timecode)
                (currentFragment as VideoPreviewFragment).applyTrimEdit(timecode,
                        reverse = true)
            }
                    4 -> {
                val progress = p1 as Float
                val viewModel = (currentFragment as VideoPreviewFragment).viewModel as PlayerViewModel
                // Same conversion as selector 3. For example, progress 0.5 of 6000 ms gives 3000
                // before frame-rate adjustment, and the edit is applied with reverse = false.
                val reverseTimecode = (progress * viewModel.durationMs.toFloat()).roundToLong()
                val timecode = adjustForFrameRate(viewModel.zoomLevel, reverseTimecode)
                val binding = (currentFragment as VideoPreviewFragment).binding as FragmentPreviewBinding
                binding.seekSlider.setPosition(timecode)
                (currentFragment as VideoPreviewFragment).applyTrimEdit(timecode,
                        reverse = false)
            }
                    5 -> {
                val event = p1 as SceneEvent
                // Only start and end animation events aimed at the VideoPreview screen affect
                // loading. Other event types and other target screens are ignored.
                when {
                    event is OnStartSceneAnimationEvent -> {
                        if (event.targetAnimationScreen == AnimationScreen.VideoPreview) {
                            val viewModel = (currentFragment as VideoPreviewFragment).viewModel as PlayerViewModel
                            // Loading is shown while the scene animation into this screen runs,
                            // and cleared by the matching end event below.
                            viewModel.loadingState.setValue(true)
                        }
                    }
                    event is OnEndSceneAnimationEvent -> {
                        if (event.targetAnimationScreen == AnimationScreen.VideoPreview) {
                            val viewModel = (currentFragment as VideoPreviewFragment).viewModel as PlayerViewModel
                            viewModel.loadingState.setValue(false)
                        }
                    }
                }
            }
                    6 -> {
                // Storyline view states go to `dragHandlers`. Selectors 15, 16 and 17 route their
                // own state types to the media, gallery and trim handler sets instead.
                val viewState = p1 as StorylineViewState
                (currentFragment as VideoPreviewFragment).dragHandlers.dispatch(viewState)
            }
                    7 -> {
                // Accepts any Number and widens it to Long, so Int and Long emissions both work as
                // a timecode in milliseconds.
                val timecode = (p1 as Number).toLong()
                val viewModel = (currentFragment as VideoPreviewFragment).viewModel as PlayerViewModel
                viewModel.seekToPosition(timecode)
            }
                    8 -> {
                val wrapMode = p1 as Boolean
                val binding = (currentFragment as VideoPreviewFragment).binding as FragmentPreviewBinding
                // Visibility and enabled state move together. When false the button is GONE and
                // disabled, so it takes no layout space and cannot be clicked.
                binding.btnExternalMonitor.setVisibility(if (wrapMode) View.VISIBLE else View.GONE)
                binding.btnExternalMonitor.setEnabled(wrapMode)
            }
                    9 -> {
                val expanded = p1 as Boolean
                    
                val binding = (currentFragment as VideoPreviewFragment).binding as FragmentPreviewBinding
                            // Only the icon changes. Visibility and enabled state stay under
                            // selector 8.
                            if (expanded) binding.btnExternalMonitor.setImageResource(R.drawable.ic_external_display_enabled) else binding.btnExternalMonitor.setImageResource(R.drawable.ic_external_display)

                        }
                    10 -> {
                val sharingState = p1 as InfoWindowState
                val binding = (currentFragment as VideoPreviewFragment).binding as FragmentPreviewBinding
                // Open binds the info data before showing the window, and Closed clears it before
                // hiding. Any other ProjectInfoState leaves the window as it is.
                when (sharingState.projectInfoState) {
                    ProjectInfoState.Open -> {
                        binding.projectInfoWindow.bind(sharingState.projectInfos,
                                sharingState.projectSmallInfo, sharingState.infoWindowType)
                        binding.projectInfoWindow.setVisibility(View.VISIBLE)
                    }
                    ProjectInfoState.Closed -> {
                        binding.projectInfoWindow.clear()
                        binding.projectInfoWindow.setVisibility(View.GONE)
                    }
                    else -> {}
                }
            }
                    11 -> {
                    
                val binding = (currentFragment as VideoPreviewFragment).binding as FragmentPreviewBinding
                // The value is a count. For example, 0 disables undo and 3 enables it.
                binding.btnUndo.setEnabled((p1 as Number).toInt() !=
                        0)
            }
                    12 -> {
                val revertState = (p1 as Number).toInt()
                    
                val binding = (currentFragment as VideoPreviewFragment).binding as FragmentPreviewBinding
                            // Same rule for redo: any non-zero count enables the button.
                            binding.btnRedo.setEnabled(revertState != 0)

                        }
                    13 -> {
                val playerState = p1 as ProjectListPlayerState
                val viewModel = (currentFragment as VideoPreviewFragment).viewModel as PlayerViewModel
                (currentFragment as VideoPreviewFragment).updateInsertButton(playerState == ProjectListPlayerState.Project, viewModel.currentValue.audioInsertLevel)
                
                    val binding = (currentFragment as VideoPreviewFragment).binding as FragmentPreviewBinding
                            // Undo and redo are also switched by this stream, so they follow the
                            // project state as well as the count streams.
                            binding.btnUndo.setEnabled(playerState == ProjectListPlayerState.Project)

                        
                    val binding1 = (currentFragment as VideoPreviewFragment).binding as FragmentPreviewBinding
                            binding1.btnRedo.setEnabled(playerState == ProjectListPlayerState.Project)
                        }
                    14 -> {
                val gesture = p1 as PlayerGesture
                when (gesture) {
                    // While buffering, a single tap shows loading only if the player panels are
                    // hidden. Otherwise the tap stops playback through setPlayState(false).
                    PlayerGestureConstants.SingleTap -> {
                        val viewModel = (currentFragment as VideoPreviewFragment).viewModel as PlayerViewModel
                        if (viewModel.isBuffering) {
                            val viewModel1 = (currentFragment as VideoPreviewFragment).viewModel as PlayerViewModel
                            viewModel1.setLoading(viewModel1.currentValue.isPlayerPanelsVisible.not())
                        } else {
                            (currentFragment as VideoPreviewFragment).setPlayState(isPlaying = false)
                        }
                    }
                    PlayerGestureConstants.DoubleTap -> {
                        val viewModel = (currentFragment as VideoPreviewFragment).viewModel as PlayerViewModel
                        // Loading is forced on only while buffering. Audio is then enabled exactly
                        // when the player is not buffering, so a double tap during buffering
                        // leaves audio off.
                        if (viewModel.isBuffering) {
                            val viewModel1 = (currentFragment as VideoPreviewFragment).viewModel as PlayerViewModel
                            viewModel1.setLoading(true)
                        }
                        val viewModel1 = (currentFragment as VideoPreviewFragment).viewModel as PlayerViewModel
                        viewModel1.setAudioEnabled(viewModel1.isBuffering.not())
                    }
                    is PlayerSeekGesture -> {
                        (currentFragment as VideoPreviewFragment).galleryViewModel.sendEvent(DragStartPosition(gesture.x, gesture.y))
                    }
                    PlayerGestureConstants.FrameForward -> {
                        val reverseState = (currentFragment as VideoPreviewFragment).viewModel as PlayerViewModel
                        // With reversed frame-step gestures, forward shows the left arrow and
                        // steps back a frame. Otherwise it shows the right arrow and steps
                        // forward, so the icon always matches the direction actually taken.
                        if (reverseState.currentValue.isReverseFrameStepGestures) {
                            (currentFragment as VideoPreviewFragment).showOverlayIcon(R.drawable.ic_frame_left_arrow)
                        } else if (reverseState.currentValue.isReverseFrameStepGestures.not()) {
                            (currentFragment as VideoPreviewFragment).showOverlayIcon(R.drawable.ic_frame_right_arrow)
                        }
                        val viewModel = (currentFragment as VideoPreviewFragment).viewModel as PlayerViewModel
                        // Playback is paused first, so the frame step starts from a stopped player
                        // and is not carried on by playback.
                        if (viewModel.isPlaying) {
                            viewModel.pause()
                        }
                        if (viewModel.currentValue.isReverseFrameStepGestures) {
                            viewModel.seekToPreviousFrame()
                        } else {
                            viewModel.seekToNextFrame()
                        }
                    }
                    PlayerGestureConstants.FrameBackward -> {
                        val reverseState = (currentFragment as VideoPreviewFragment).viewModel as PlayerViewModel
                        // The mirror of FrameForward: with reversed gestures, backward shows the
                        // right arrow and steps to the next frame.
                        if (reverseState.currentValue.isReverseFrameStepGestures) {
                            (currentFragment as VideoPreviewFragment).showOverlayIcon(R.drawable.ic_frame_right_arrow)
                        } else if (reverseState.currentValue.isReverseFrameStepGestures.not()) {
                            (currentFragment as VideoPreviewFragment).showOverlayIcon(R.drawable.ic_frame_left_arrow)
                        }
                        val viewModel = (currentFragment as VideoPreviewFragment).viewModel as PlayerViewModel
                        if (viewModel.isPlaying) {
                            viewModel.pause()
                        }
                        if (viewModel.currentValue.isReverseFrameStepGestures) {
                            viewModel.seekToNextFrame()
                        } else {
                            viewModel.seekToPreviousFrame()
                        }
                    }
                    // Mark in and mark out both take the view model's current playhead position,
                    // showing an overlay icon before the trim point is set.
                    PlayerGestureConstants.MarkIn -> {
                        (currentFragment as VideoPreviewFragment).showOverlayIcon(R.drawable.ic_mark_in_gesture)
                        (currentFragment as VideoPreviewFragment).setTrimStart(
                            ((currentFragment as VideoPreviewFragment).viewModel as PlayerViewModel).playheadPosition)
                    }
                    PlayerGestureConstants.MarkOut -> {
                        (currentFragment as VideoPreviewFragment).showOverlayIcon(R.drawable.ic_mark_out_gesture)
                        (currentFragment as VideoPreviewFragment).setTrimEnd(
                            ((currentFragment as VideoPreviewFragment).viewModel as PlayerViewModel).playheadPosition)
                    }
                    // A press start and a press end bracket a gesture on the gallery view model.
                    // Other gestures fall to the empty else branch.
                    PlayerGestureConstants.PressStart -> {
                        (currentFragment as VideoPreviewFragment).galleryViewModel.startGesture()
                    }
                    PlayerGestureConstants.PressEnd -> {
                        (currentFragment as VideoPreviewFragment).galleryViewModel.stopGesture()
                    }
                    else -> {}
                }
            }
                    15 -> {
                val viewState = p1 as PlayerViewState
                (currentFragment as VideoPreviewFragment).mediaDragHandlers.dispatch(viewState)
            }
                    16 -> {
                val currentValue = p1 as app.projects2.ViewState
                (currentFragment as VideoPreviewFragment).galleryDragHandlers.dispatch(
                    currentValue)
            }
                    17 -> {
                val animationState = p1 as app.tooltip.ViewState
                (currentFragment as VideoPreviewFragment).trimDragHandlers.dispatch(animationState)
            }
                    18 -> {
                val projectInfoSize = p1 as SizeMode
                val binding = (currentFragment as VideoPreviewFragment).binding as FragmentPreviewBinding
                val infoWindow = binding.projectInfoWindow
                // The existing layout params are changed in place and reassigned, because
                // setLayoutParams makes the view lay itself out again.
                infoWindow.setLayoutParams(infoWindow.getLayoutParams().apply {
                    height = when (projectInfoSize) {
                        // Small sizes the info window to its content and Extended fills the
                        // parent. The `when` covers both SizeMode values with no else branch.
                        SizeMode.Small -> ViewGroup.LayoutParams.WRAP_CONTENT
                        SizeMode.Extended -> ViewGroup.LayoutParams.MATCH_PARENT
                    }
                })
            }
                    19 -> {
                    
                val binding = (currentFragment as VideoPreviewFragment).binding as FragmentPreviewBinding
                // The emitted value is not read. Insertion starts only while the insert button is
                // visible, so a trigger arriving while it is hidden does nothing.
                if (binding.btnInsertClip.getVisibility() == View.VISIBLE) {
                    (currentFragment as VideoPreviewFragment).startInsertClip()
                }
            }
                    20 -> {
                val splitState = p1 as Boolean
                val binding = (currentFragment as VideoPreviewFragment).binding as FragmentPreviewBinding
                // Selectors 20, 21 and 22 each map a Boolean straight onto one button's enabled
                // state: split, overwrite and append.
                binding.btnSplit.setEnabled(splitState)
            }
                    21 -> {
                val visibility = p1 as Boolean
                val binding = (currentFragment as VideoPreviewFragment).binding as FragmentPreviewBinding
                binding.btnOverwrite.setEnabled(visibility)
            }
                    22 -> {
                val nodeState = p1 as Boolean
                val binding = (currentFragment as VideoPreviewFragment).binding as FragmentPreviewBinding
                binding.btnAppend.setEnabled(nodeState)
            }
                    23 -> {
                val previewFrameRect = p1 as SytaRelState
                val binding = (currentFragment as VideoPreviewFragment).binding as FragmentPreviewBinding
                binding.sytaRel.setData(previewFrameRect)
            }
                    24 -> {
                val positionMs = (p1 as Number).toLong()
                val viewModel = (currentFragment as VideoPreviewFragment).viewModel as PlayerViewModel
                val binding = (currentFragment as VideoPreviewFragment).binding as FragmentPreviewBinding
                // The slider takes the position as an Int, while the timecode text is formatted
                // from the full Long together with the zoom level.
                binding.seekSlider.setValue(positionMs.toInt())
                binding.tvTimecode.setText(formatTimecode(viewModel.zoomLevel, positionMs))
                // Follow the playhead only while the user is not scrubbing
                if (!viewModel.isSeeking) {
                    (currentFragment as VideoPreviewFragment).scrollToPosition(viewModel.currentPosition)
                }
            }
                    25 -> {
                val playerState = p1 as EditorState
                // Seek moves the surface directly. Jump first prepares playback and then queues a
                // JumpToPosition event. If the surface or its playback is null, nothing happens,
                // and other EditorState values are ignored.
                when (playerState) {
                    is Seek -> {
                        (currentFragment as VideoPreviewFragment).playerSurface?.seekTo(playerState.positionMs)
                    }
                    is Jump -> {
                        (currentFragment as VideoPreviewFragment).playerSurface?.let {
                            // prepare() is called before the jump event is queued on the same
                            // playback's event queue.
                            it.playback?.prepare()
                            it.playback?.eventQueue?.dispatch(
                                JumpToPosition(playerState.positionMs)
                            )
                        }
                    }
                    else -> {}
                }
            }
                    26 -> {
                val changesList = p1 as List<*>
                val binding = (currentFragment as VideoPreviewFragment).binding as FragmentPreviewBinding
                // The list is passed on with unchecked element types, so the storyboard view
                // receives whatever element type was emitted.
                binding.storyboardView.setThumbnails(changesList)
            }
                    27 -> {
                val geometry = p1 as AudioOscillogram
                val binding = (currentFragment as VideoPreviewFragment).binding as FragmentPreviewBinding
                val viewModel = (currentFragment as VideoPreviewFragment).viewModel as PlayerViewModel
                val mediaAsset = viewModel.currentMediaAsset
                // The waveform's trimming is rebuilt from the current media asset's original
                // offset and trim position, the zoom level and the speed factor. This happens
                // before the new oscillogram is handed over.
                binding.waveformView.setAssetTrimming(
                    AssetTrimming(
                        mediaAsset.origOffset, mediaAsset.origTrimPosition,
                        viewModel.zoomLevel,
                        mediaAsset.speedFactor))
                binding.waveformView.setAudioOscillogram(geometry)
            }
                    28 -> {
                    
                val binding = (currentFragment as VideoPreviewFragment).binding as FragmentPreviewBinding
                // Same count rule as selector 11: undo is enabled for any non-zero value.
                binding.btnUndo.setEnabled((p1 as Number).toInt() !=
                        0)
            }
                    else -> {
                // Every selector outside 0 to 28 lands here and treats the value as a redo count,
                // enabling redo when it is non-zero.
                val revertState = (p1 as Number).toInt()
                    
                val binding = (currentFragment as VideoPreviewFragment).binding as FragmentPreviewBinding
                            binding.btnRedo.setEnabled(revertState != 0)

                        }
                }

    }
}
