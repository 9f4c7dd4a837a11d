/*
 * Routes values from the player screen's observables and UI listeners to the PlayerFragment: each
 * PlayerCallback holds one caseId, and invoke switches on it to cast the incoming value and act on
 * it. Some cases update views in the fragment's binding directly. Others change a view model's
 * state or send it events and commands, or hand the value to one of the fragment's render
 * dispatchers. Several case numbers share a helper (onToggleChanged, onSoloHideModeChanged,
 * onColorTagChanged, onTransformationStateChanged, applyTransformParams), and that helper switches
 * on caseId again to choose its branch. No state is kept apart from the fragment reference and the
 * fixed caseId.
 */
package app.player3

import com.pelnodor.luma.ui.screens.player.*
import android.view.View
import android.view.ViewGroup
import app.audio.filters2.AudioFilterIdleState
import app.audio.filters2.AudioFilterState
import app.clip.TrackSoloMode
import app.editor2.PlayerCommand
import app.editor2.UpdateFileExtractorType
import app.flow.PlaybackPositionTracker as PositionUpdaterImpl
import app.flow.ScrubAction
import app.obvidor.VeldaDexViewState
import app.model.SizeMode
import app.model.transform.Rotation
import app.player.PlayerNoArgCommand
import app.player.SetAudioSoloHideState
import app.player.SetChromaKeyMaskState
import app.player.SetVideoSoloHideState
import app.player4.DelayedNotifyCoroutine
import app.player4.DelayedStateResetCoroutine
import app.player4.PlayerViewModel
import app.player4.copy
import app.obvidor.copy
import app.player4.PlayerViewState
import app.player4.SetSoloHideBlockedAssetIds
import app.player4.ShouldRefreshProjectImage
import app.player4.VideoTrackLimitCoroutine
import app.project.ProjectAction
import app.project.ProjectListAction
import app.project.RefreshProjectImageAction
import app.title.ListUpdateFunction
import app.title.TitleListRefresherA
import app.title.UpdateHorizontalAlignment
import app.titles.ManualPosition
import app.videofilter.FiltersEvent
import app.videofilter.OnNewVideoFilterList
import com.google.android.gms.internal.measurement.l3
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.project.color.ColorTagState
import com.pelnodor.luma.domain.entity.project.info.InfoButtonState
import com.pelnodor.luma.domain.entity.title.TitleLayer
import com.pelnodor.luma.ui.screens.player.PlayerFragment
import luma.media.SoloHideMode

/**
 * The caseId is fixed at construction, so one instance serves exactly one source, and every call
 * to invoke takes the same branch.
 */
class PlayerCallback(
    val fragment: PlayerFragment,
    private val caseId: Int
) : Function1<Any?, Unit> {
    /**
     * The value arrives untyped, and each branch casts it to the type its case expects, so a value
     * of the wrong type, or null, throws at the cast.
     */
    override fun invoke(p1: Any?) {
        // Any caseId that is not 0 to 28, including negative numbers, falls to the last branch and
        // is treated as a video filter view state.
        when (caseId) {

            // Cases 0 and 6 both come here, and onColorTagChanged handles them the same way.
            0 -> onColorTagChanged(p1 as ColorTagState)

            // Cases 1, 5 and 7 share onToggleChanged, which checks caseId again: 1 toggles the
            // overlay, 5 sends the chroma key mask state, and 7 falls to its else branch.
            1 -> onToggleChanged(p1 as Boolean)

            2 -> {
                val state = p1 as InfoButtonState

                // Enabled and selected are set separately, so the button can be enabled while the
                // info window is closed.
                fragment.binding.infoButton.apply {
                    isEnabled = state.hasSelectedInfoState

                    isSelected = state.isInfoWindowOpened
                }
            }

            // Case 3 handles video tracks and case 4 falls to the audio branch of the shared
            // helper.
            3 -> onSoloHideModeChanged(p1 as TrackSoloMode)

            4 -> onSoloHideModeChanged(p1 as TrackSoloMode)

            5 -> onToggleChanged(p1 as Boolean)

            6 -> onColorTagChanged(p1 as ColorTagState)

            7 -> onToggleChanged(p1 as Boolean)

            // Cases 8, 9, 10, 13 and 15 share this helper; case 15 reaches its else branch.
            8 -> onTransformationStateChanged(p1 as List<*>)

            9 -> onTransformationStateChanged(p1 as List<*>)

            10 -> onTransformationStateChanged(p1 as List<*>)

            // Cases 11 and 16 convert any Number with toInt, which truncates, so 3.7 arrives as 3.
            11 -> fragment.onIntValueChanged((p1 as Number).toInt())

            12 -> {
                val newName = p1 as String
                val pv = fragment.viewModel

                // When findNearestMarker returns null, the new name is dropped and nothing is
                // renamed.
                pv.findNearestMarker()?.let {
                    pv.renameMarker(newName, it)
                }
            }

            13 -> onTransformationStateChanged(p1 as List<*>)

            14 -> {
                // The number is widened or narrowed to Float before it is wrapped in a Rotation,
                // so a Double such as 90.5 becomes 90.5f.
                val rotation = Rotation((p1 as Number).toFloat())
                fragment.binding.veldaDexInfo.veldaDexInfo = rotation
            }

            15 -> onTransformationStateChanged(p1 as List<*>)

            16 -> fragment.onIntValueChanged((p1 as Number).toInt())

            17 -> {
                val titleLayer = p1 as TitleLayer
                val titleEditorViewModel = fragment.titleEditorViewModel

                // The layer is selected first; after that, only a text layer with a non-null
                // horizontal alignment also sends UpdateHorizontalAlignment.
                titleEditorViewModel.selectTitleLayer(titleLayer, true)

                (titleLayer as? TitleLayer.TitleTextLayer)?.horizontalAlignment?.let {
                    titleEditorViewModel.sendEvent(UpdateHorizontalAlignment(it))
                }
            }

            // Cases 18 and 19 pass the same position fields and differ only in the last argument
            // that applyTransformParams gives to setTransform.
            18 -> applyTransformParams(p1 as ManualPosition)

            19 -> applyTransformParams(p1 as ManualPosition)

            20 -> {
                p1 as UpdateFileExtractorType

                // Only instance2 and instance6 are matched; any other command value passes through
                // without effect.
                when (p1) {
                    PlayerCommand.instance2 -> fragment.viewModel.resetPlayback()

                    PlayerCommand.instance6 -> {
                        val playerViewModel = fragment.viewModel

                        // The l3.R0 call is made only when a project is loaded, and it receives
                        // the loaded project with the view model.
                        playerViewModel.getProject()?.let {
                            l3.R0(
                                playerViewModel.coroutineScope,
                                null,
                                null,
                                VideoTrackLimitCoroutine(it, playerViewModel, null),
                                3
                            )
                        }
                    }
                }
            }
            // Only OnNewVideoFilterList is acted on, and the presets are applied to the tab
            // currently open in the video filters view model.
            21 -> (p1 as FiltersEvent).let {
                if (it is OnNewVideoFilterList) {
                    fragment.viewModel.applyVideoFilterPresets(
                        it.videoFilterList,
                        fragment.videoFiltersViewModel.videoFilterTab
                    )
                }
            }

            22 -> {
                (p1 as AudioFilterState).let {
                    // Only the idle instance is handled; every other audio filter state is
                    // ignored.
                    if (it == AudioFilterIdleState.instance) {
                        val playerViewModel = fragment.viewModel
                        l3.R0(
                            playerViewModel.coroutineScope,
                            null,
                            null,
                            DelayedNotifyCoroutine(playerViewModel, null),
                            3
                        )
                    }
                }
            }
            23 -> (p1 as ProjectAction).let {
                // Three action kinds are handled; any other ProjectAction does nothing.
                when (it) {
                    ProjectListAction.close -> {
                        val playerViewModel = fragment.viewModel
                        // Seeking to the position already reported re-applies the current position
                        // rather than moving it.
                        playerViewModel.seekTo(playerViewModel.getCurrentPosition())
                    }

                    is RefreshProjectImageAction -> {
                        val playerViewModel = fragment.viewModel

                        val projectId: Long = it.projectId

                        // Both conditions must hold: the action's project must be the loaded one,
                        // and a player must exist.
                        if (playerViewModel.getProject()?.id == projectId && playerViewModel.player != null) {
                            playerViewModel.sendEvent(
                                ShouldRefreshProjectImage(
                                    projectId
                                )
                            )
                            // After the event is sent, projectId is reset to 0L. For example, with
                            // project 12 loaded and a player present, an action for 12 sends the
                            // event and leaves 0L.
                            playerViewModel.setViewState(
                                playerViewModel.currentValue.copy(projectId = 0L)
                            )
                        } else {
                            // Otherwise the id is only recorded in the view state; an action for
                            // 15 while 12 is loaded leaves projectId at 15 and sends no event.
                            playerViewModel.setViewState(
                                playerViewModel.currentValue.copy(projectId = projectId)
                            )
                        }
                    }

                    ProjectListAction.clear -> {
                        val playerViewModel = fragment.viewModel

                        playerViewModel.setViewState(
                            playerViewModel.currentValue.copy(
                                hasClearedState = true,
                                cancelLoading = true
                            )
                        )

                        // Cancelling the previous finalizeJob before replacing it means a second
                        // clear does not leave the earlier job running next to the new one.
                        playerViewModel.finalizeJob?.cancel(null)

                        // The result of l3.R0 is kept in finalizeJob, so the next clear can cancel
                        // it.
                        playerViewModel.finalizeJob = l3.R0(
                            playerViewModel.coroutineScope,
                            null,
                            null,
                            DelayedStateResetCoroutine(playerViewModel, null),
                            3
                        )
                    }
                }
            }
            24 -> fragment.renderStateDispatcher.dispatch(p1 as app.tooltip.ViewState)
            25 -> {
                val position = (p1 as Number).toLong()
                // The seekManager is cast to PlaybackPositionTracker through its import alias, and
                // any other implementation throws at this cast.
                val playerViewModel = fragment.viewModel
                (playerViewModel.seekManager as PositionUpdaterImpl).updatePosition(position, ScrubAction.INSTANCE)
            }
            // The height is set on the existing layout params: Small wraps the content, and
            // Extended fills the parent.
            26 -> (p1 as SizeMode).let {
                val view = fragment.binding.projectInfoWindow
                val lp = view.layoutParams as ViewGroup.LayoutParams
                lp.height = when (it) {
                    SizeMode.Small -> ViewGroup.LayoutParams.WRAP_CONTENT
                    SizeMode.Extended -> ViewGroup.LayoutParams.MATCH_PARENT
                }
                // The params are assigned back because setLayoutParams is what requests a new
                // layout; editing the object in place does not.
                view.layoutParams = lp
            }
            27 -> fragment.storylineDispatcher.dispatch(p1 as app.storyline.ViewState)

            28 -> fragment.veldaDexDispatcher.dispatch(p1 as VeldaDexViewState)

            else -> fragment.videoFilterDispatcher.dispatch(p1 as app.videofilter.VideoFilterViewState)
        }
    }

    /**
     * Case 5 sends the value whichever way it points, while cases 1 and 7 act differently for true
     * and false.
     */
    fun onToggleChanged(z: Boolean) {
        when (caseId) {
            1 -> {
                // A true value shows the overlay. A false value hides it with GONE only when
                // overlayView is non-null.
                if (z) {
                    fragment.showOverlay()
                } else {
                    fragment.overlayView?.visibility = View.GONE
                }
            }

            5 -> {
                val playerViewModel = fragment.viewModel

                // If there is no playback or no action dispatcher, the safe calls skip the send
                // without error.
                playerViewModel.currentValue.playback?.actionDispatcher?.send(
                    SetChromaKeyMaskState(
                        playerViewModel.getSelectedTab(),
                        z
                    )
                )
            }

            else -> {
                // Case 7 acts only on true; a false value changes nothing.
                if (z) {
                    val playerViewModel = fragment.viewModel

                    val veldaDexViewState = fragment.veldaDexViewModel.currentValue

                    val transformationStateList =
                        veldaDexViewState.transformationStateList

                    // When the selected tab is not 0, the transformation list from the VeldaDex
                    // view model is copied into both the size-position and the cropping control
                    // states.
                    if (playerViewModel.getSelectedTab() != 0) {
                        playerViewModel.setViewState(
                            playerViewModel.currentValue.copy(
                                sizePositionControlState = playerViewModel.currentValue.sizePositionControlState.copy(
                                    transformationStateList = transformationStateList
                                ),
                                croppingControlState = playerViewModel.currentValue.croppingControlState.copy(
                                    transformationStateList = transformationStateList
                                )
                            )
                        )
                    }

                    // The size-position control is made visible only while the cropping control is
                    // hidden, so the two controls are not both shown by this step.
                    if (!playerViewModel.currentValue.croppingControlState.visible) {
                        playerViewModel.setViewState(
                            playerViewModel.currentValue.copy(
                                sizePositionControlState = playerViewModel.currentValue.sizePositionControlState.copy(
                                    visible = true
                                )
                            )
                        )
                    }

                    // This flag is cleared last, after the player state has taken on the controls'
                    // state.
                    fragment.veldaDexViewModel.let {
                        it.setViewState(
                            it.currentValue.copy(shouldUpdatePlayerVeldaDexControlsState = false)
                        )
                    }
                }
            }
        }
    }

    /**
     * Case 3 drives video solo and hide and also updates the blocked asset ids; every other caseId
     * sends only the audio command.
     */
    fun onSoloHideModeChanged(s: TrackSoloMode) {
        when (caseId) {
            3 -> {
                val playerViewModel = fragment.viewModel

                // Nothing sends a no-argument command instead of a solo-hide state, and it uses a
                // different constant from the audio branch.
                when (s) {
                    TrackSoloMode.Solo -> {
                        playerViewModel.currentValue.playback?.actionDispatcher?.send(
                            SetVideoSoloHideState(
                                playerViewModel.getSelectedTab(),
                                SoloHideMode.Solo
                            )
                        )
                    }

                    TrackSoloMode.Hide -> {
                        playerViewModel.currentValue.playback?.actionDispatcher?.send(
                            SetVideoSoloHideState(
                                playerViewModel.getSelectedTab(),
                                SoloHideMode.Hide
                            )
                        )
                    }

                    TrackSoloMode.Nothing -> {
                        playerViewModel.currentValue.playback?.actionDispatcher?.send(
                            PlayerNoArgCommand.noArgThree
                        )
                    }
                }

                // Solo blocks every other visual asset, Hide blocks the selected one, Nothing blocks none
                val list = mutableListOf<Int>()


                // The asset ids of all tracks are flattened and filtered. For example, with visual
                // assets 4, 7 and 9 and selected value 7, Solo leaves [4, 9] and Hide leaves [7].
                playerViewModel.getProject()?.trackList?.map {
                    it.assetList
                }?.flatten()?.filter {
                    it is MediaAsset.Video || it is MediaAsset.Image || it is MediaAsset.Title
                }?.map {
                    it.id
                }?.filter {
                    // The value from getSelectedTab is compared with asset ids here, so it must
                    // hold the selected asset's id for the filter to match.
                    when (s) {
                        TrackSoloMode.Solo -> {
                            it != playerViewModel.getSelectedTab()
                        }

                        TrackSoloMode.Hide -> {
                            it == playerViewModel.getSelectedTab()
                        }

                        else -> {
                            false
                        }
                    }
                }?.let {
                    list.addAll(
                        it
                    )
                }

                // The event is sent even when no project is loaded, and then it carries an empty
                // list.
                playerViewModel.sendEvent(
                    SetSoloHideBlockedAssetIds(
                        list
                    )
                )
            }

            else -> {
                val playerViewModel = fragment.viewModel
                // Only Solo uses this local; Hide names its mode inline.
                val solo = SoloHideMode.Solo

                when (s) {
                    TrackSoloMode.Solo -> {
                        playerViewModel.currentValue.playback?.actionDispatcher?.send(
                            SetAudioSoloHideState(
                                playerViewModel.getSelectedTab(),
                                solo
                            )
                        )
                    }

                    TrackSoloMode.Hide -> {
                        playerViewModel.currentValue.playback?.actionDispatcher?.send(
                            SetAudioSoloHideState(
                                playerViewModel.getSelectedTab(),
                                SoloHideMode.Hide
                            )
                        )
                    }

                    TrackSoloMode.Nothing -> {
                        playerViewModel.currentValue.playback?.actionDispatcher?.send(
                            PlayerNoArgCommand.noArgOne
                        )
                    }
                }
            }
        }
    }

    /**
     * Both branches set the marker color tag from the state, with the view model cast to
     * PlayerViewModel; if it is of another type, the cast throws.
     */
    fun onColorTagChanged(colorTagState: ColorTagState) {
        when (caseId) {
            0 -> {
                (fragment.viewModel as PlayerViewModel).setMarkerColorTag(colorTagState.colorTag)
            }

            else -> {
                (fragment.viewModel as PlayerViewModel).setMarkerColorTag(colorTagState.colorTag)
            }
        }
    }

    /**
     * Each branch except 8 rebuilds the view state with copy, so the other fields of the player
     * view state stay unchanged.
     */
    fun onTransformationStateChanged(list: List<*>) {
        when (caseId) {
            // Case 8 pushes the list straight into the two control views and does not write it to
            // the view model.
            8 -> {
                fragment.binding.apply {
                    sizePositionControl.setTransformationStateList(list)

                    // The cast is unchecked, so a list holding other element types fails only when
                    // its elements are read.
                    @Suppress("UNCHECKED_CAST")
                    croppingControl.transformationStateList = list as List<app.model.transform.TransformationState>
                }
            }

            9 -> {
                val playerViewModel = fragment.viewModel
                val viewState = playerViewModel.currentValue

                playerViewModel.setViewState(
                    (viewState as PlayerViewState).copy(
                        croppingControlState = viewState.croppingControlState.copy(
                            transformationStateList = list
                        )
                    )
                )
            }

            10 -> {
                val playerViewModel = fragment.viewModel
                val viewState = playerViewModel.currentValue

                playerViewModel.setViewState(
                    (viewState as PlayerViewState).copy(
                        croppingControlState = viewState.croppingControlState.copy(
                            transformationStateList = list
                        )
                    )
                )

                // Cases 10 and 15 run when dragging stops. They post a runnable on the player
                // view, with 1 for cropping and 2 for size-position, so that it runs after the
                // current frame.
                fragment.binding.playerView.post(PlayerFragmentRunnable(fragment, 1))

                // The commit follows the state update and the post, and the label passed in names
                // where the change came from.
                fragment.veldaDexViewModel.commitChanges("PlayerFragment::initCroppingControlUI::croppingControl.onStopDragging")
            }

            // Case 13 updates only the size-position state while it changes, and does no commit;
            // the else branch (case 15) adds the post and the commit.
            13 -> {
                val playerViewModel = fragment.viewModel
                val viewState = playerViewModel.currentValue

                playerViewModel.setViewState(
                    (viewState as PlayerViewState).copy(
                        sizePositionControlState = viewState.sizePositionControlState.copy(
                            transformationStateList = list
                        )
                    )
                )
            }

            else -> {
                val playerViewModel = fragment.viewModel
                val viewState = playerViewModel.currentValue

                playerViewModel.setViewState(
                    (viewState as PlayerViewState).copy(
                        sizePositionControlState = viewState.sizePositionControlState.copy(
                            transformationStateList = list
                        )
                    )
                )

                fragment.binding.playerView.post(PlayerFragmentRunnable(fragment, 2))

                fragment.veldaDexViewModel.commitChanges("PlayerFragment::initSizePositionControlUI::sizePositionControl.onStopDragging")
            }
        }
    }

    /**
     * Both branches pass center, size and angle to setTransform unchanged; only the callback they
     * pass as the last argument differs.
     */
    fun applyTransformParams(position: ManualPosition) {
        when (caseId) {
            18 -> {
                val titleEditorViewModel =
                    fragment.titleEditorViewModel

                // Case 18 passes a TitleListRefresherA built from the same title editor view
                // model.
                titleEditorViewModel.setTransform(
                    position.centerX, position.centerY,
                    position.width, position.height,
                    position.angle, TitleListRefresherA(
                        titleEditorViewModel
                    )
                )
            }

            else -> {
                val titleEditorViewModel =
                    fragment.titleEditorViewModel

                // Case 19 passes a ListUpdateFunction with the selector 6, built from the same
                // view model.
                titleEditorViewModel.setTransform(
                    position.centerX, position.centerY,
                    position.width, position.height,
                    position.angle, ListUpdateFunction(titleEditorViewModel, 6)
                )
            }
        }
    }
}
