/*
 * Routes UI and view-model events for a frame fit fragment through one function object, whose
 * integer id picks the branch and whose untyped argument each branch casts to the type it expects.
 * Most branches read and rewrite the VeldaDexViewModel's transformation or view state. They then
 * call updateVeldaDexState, trackAction and commitChanges in that order, so the preview is
 * refreshed before the change is stored in the clip. Branches 3 and 4 bracket a slider drag: 3
 * keeps the effect value at drag start, and 4 compares against it at release and clears it. Other
 * branches drive the player view model, the preset thumbnails, the blend popup, the delete dialog
 * and the preset name fields, the last through the two private extension properties below.
 */
package app.effects.ui

import com.pelnodor.luma.ui.screens.player.commitChanges
import tasks.invoke
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.editor.state.ErrorCode
import app.export.ui.ExportDestinationsView
import app.export.ui.ExportInfoWindow
import app.obvidor.VeldaDexViewModel
import app.obvidor.VeldaDexEffects
import app.obvidor.SaveUserFilterLambda
import app.videofilter2.DeleteUserPresetState
import app.videofilter2.NoneFilterState
import app.videofilter2.OpenedFilterItemState
import app.videofilter2.OpenedFilterState
import app.videofilter2.OpenedNameEditState
import app.videofilter2.RenameUserPresetState
import app.videofilter2.SaveUserPresetState
import com.google.android.material.dialog.MaterialAlertDialogBuilder as DialogBuilder
import app.model.EffectPoints
import app.model.InfoMessage
import app.model.transform.ActivePopupWindow
import app.model.transform.Anchor
import app.model.transform.VeldaDexSettingsModel
import app.model.transform.copy
import app.obvidor.copy
import app.obvidor.appliedFrameFits
import app.obvidor.isInTransaction
import app.obvidor.settingsList
import app.videofilter2.copy
import app.videofilter2.newName
import app.model.transform.VeldaDexSource
import app.model.transform.VeldaDexThumbModel
import app.model.transform.NoAnchor
import app.player4.EditorState
import app.player4.Jump
import app.player4.OnSeekCompleted
import app.settings2.DialogClickListener
import app.settings2.MultiActionClickListener
import app.time.toFrameTime
import app.ui.blendmode.BlendModeItem
import app.ui.controls.PlaybackState
import ui.singleselect.DismissListener
import ui.singleselect.SingleSelectionPopup
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportWindowState
import com.pelnodor.luma.domain.entity.veldadex.FitModeType
import com.pelnodor.luma.domain.entity.veldadex.FlipRotateType
import com.pelnodor.luma.domain.entity.veldadex.VeldaDex
import com.pelnodor.luma.domain.entity.veldadex.VeldaDexAsset
import com.pelnodor.luma.domain.entity.veldadex.SizePositionType
import java.util.UUID
import kotlin.math.roundToLong
import kotlinx.coroutines.launch

/**
 * Single callback of the frame fit fragment; [callbackId] selects which event it handles.
 */
class VeldaDexCallback(
    val fragment: VeldaDexFragment,
    val callbackId: Int,
) : (Any?) -> Unit {

    /**
     * The argument is untyped, and each branch casts it to its own type, so passing the wrong type
     * for a callbackId throws ClassCastException. Any id other than 0 to 28 lands in the final
     * branch, which expects an InfoMessage or null.
     */
    override fun invoke(p1: Any?) {
        when (callbackId) {
            0 -> {
                // Both export windows are read before being closed: the render window through
                // property delegation and the error window through value.
                val window by fragment.exportRenderWindow
                val errorView = window as ExportDestinationsView
                errorView.closeKeepingMusicFile()
                (fragment.exportErrorWindow.value as ExportInfoWindow).closeWithExport()
            }
            1 -> {
                val event = p1 as ExportWindowState
                // launchWhenStarted defers showExport until the fragment's lifecycle is at least
                // STARTED, so an export state that arrives while the fragment is stopped is shown
                // when it returns.
                fragment.lifecycleScope.launchWhenStarted {
                    fragment.showExport(event)
                }
            }
            2 -> {
                val event = p1 as VeldaDexSettingsModel
                val vm = fragment.viewModel as VeldaDexViewModel

                // A new mutable list is built, so the removeAt and add below never edit the view
                // model's own list.
                val currentSettingsList = vm.currentState.settingsList.toMutableList()
                // indexOf uses equality, including isExpanded, so a clicked model that no longer
                // matches any current entry gives -1 and the click is dropped.
                val settingsIndexOf = currentSettingsList.indexOf(event)

                if (settingsIndexOf == -1) return

                var expandedVeldaDexClass: Class<*>? = null
                val settingsListNew: MutableList<VeldaDexSettingsModel>

                // Clicking a collapsed item expands it and collapses all others; clicking an
                // expanded item collapses everything and clears expandedVeldaDexClass.
                if (!event.isExpanded) {
                    // Example: for [A, B(expanded), C] and a click on C at index 2, every entry is
                    // collapsed, then C is swapped for a copy with isExpanded true, giving [A, B,
                    // C(expanded)].
                    val mutableList = currentSettingsList.map { it.copy(isExpanded = false) }.toMutableList()
                    mutableList.removeAt(settingsIndexOf)
                    mutableList.add(settingsIndexOf, event.copy(isExpanded = true))
                    // The class of the expanded row's effect goes into view state, while the else
                    // path leaves it null to say no row is open.
                    expandedVeldaDexClass = event.veldaDex::class.java
                    settingsListNew = mutableList
                } else {
                    settingsListNew = currentSettingsList.map { it.copy(isExpanded = false) }.toMutableList()
                }

                // The new settings are stored first, and the view state copy below records
                // buildLocalTransformation's result, which is called after that store.
                vm.setSettings(settingsListNew)
                vm.setViewState(vm.currentState.copy(
                    expandedVeldaDexClass = expandedVeldaDexClass,
                    localTransformation = vm.buildLocalTransformation()
                ))
            }
            3 -> {
                // Start of a row slider drag; p1 is the effect value before the drag.
                val event = p1 as VeldaDex
                val vm = fragment.viewModel as VeldaDexViewModel
                // The value held here is what branch 4 compares the released value against.
                vm.setViewState(vm.currentState.copy(transactionVeldaDex = event))
                // isInTransaction stays true until branch 4 clears it, and while it is true branch
                // 18 skips thumbnail refreshes.
                vm.setViewState(vm.currentState.copy(isInTransaction = true))
            }
            4 -> {
                val event = p1 as Class<*>
                // The thumbnails are refreshed at release, since branch 18 skipped them while the
                // drag was in progress.
                fragment.updatePresetThumbs()
                val vm = fragment.viewModel as VeldaDexViewModel
                vm.setViewState(vm.currentState.copy(isInTransaction = false))
                // p1 is the dragged row's effect class, and the matching setting's effect is the
                // value after the drag. If no setting has that class, the result is null and
                // nothing is committed.
                val targetVeldaDex = vm.veldaDexSettings.map { it.veldaDex }.find {
                    it::class.java == event
                }
                // Only a release whose value differs from the one kept at drag start is tracked
                // and committed, so a touch without movement stores nothing.
                if (targetVeldaDex != null && targetVeldaDex != vm.currentState.transactionVeldaDex) {
                    vm.trackAction("VeldaDexViewModel::endVeldaDexTransaction")
                    // A row slider's change is stored at its release, as a drag on the player's controls is at its end.
                    vm.commitChanges("VeldaDexViewModel::endVeldaDexTransaction")
                }
                // The kept start value is cleared whether or not anything was committed.
                vm.setViewState(vm.currentState.copy(transactionVeldaDex = null))
            }
            5 -> {
                val event = p1 as VeldaDex
                val vm = fragment.viewModel as VeldaDexViewModel
                // The effect is applied with false for the second argument, and this branch calls
                // neither trackAction nor commitChanges itself.
                vm.applyVeldaDex(event, false)
            }
            6 -> {
                val event = p1 as FitModeType
                val vm = fragment.viewModel as VeldaDexViewModel
                // Picking the fit mode that is already set does nothing, so repeated taps give no
                // repeated commits.
                if (event != vm.transformation.globalTransformation.fitModeType) {
                    val newTransformation = vm.transformation
                    // The nested copy replaces only fitModeType and keeps every other global
                    // setting.
                    vm.transformation = newTransformation.copy(globalTransformation = newTransformation.globalTransformation.copy(
                            fitModeType = event))
                    vm.updateVeldaDexState()
                    vm.trackAction("VeldaDexViewModel::setFitMode")
                    // The picked fit mode is stored in the clip, as a picked blend mode is (20).
                    vm.commitChanges("VeldaDexViewModel::setFitMode")
                }
            }
            7 -> {
                // true enables the player's size and position controls and sets
                // hasEffectTransformation to false; false does the opposite. Both updates carry
                // the same transformationStateList from this fragment's view state.
                val event = p1 as Boolean
                val playerViewModel = fragment.playerViewModelRef
                val transformationStateList =
                    (fragment.viewModel as VeldaDexViewModel).currentState.transformationStateList
                playerViewModel.setViewState(playerViewModel.currentState.copy(
                    selectedState = playerViewModel.currentState.selectedState.copy(
                        hasEffectTransformation = !event,
                        transformationStateList = transformationStateList)))
                // The same player view model is updated a second time, this time with the size and
                // position control state.
                val sizePositionPlayerViewModel = fragment.playerViewModelRef
                val sizePositionStateList =
                    (fragment.viewModel as VeldaDexViewModel).currentState.transformationStateList
                sizePositionPlayerViewModel.setViewState(sizePositionPlayerViewModel.currentState.copy(
                    sizePositionControlState = sizePositionPlayerViewModel.currentState.sizePositionControlState.copy(
                        isEnabled = event,
                        transformationState = sizePositionStateList)))
            }
            8 -> {
                val event = p1 as VeldaDexThumbModel
                val vm = fragment.viewModel as VeldaDexViewModel
                val veldaDex = event.veldaDex
                val ffEffects = vm.veldaDexEffects
                // A user preset bundles several effects plus a keyframes scheme. The global ones
                // are written straight into the transformation, and the rest are turned back into
                // timed assets for the selected clip.
                if (veldaDex is VeldaDex.UserFilter) {
                    // Global settings are applied directly, the rest is rebuilt from the keyframes scheme
                    val frameFitsToApply = veldaDex.veldaDexList.filter {
                        it is VeldaDex.FitMode || it is VeldaDex.FlipRotate || it is VeldaDex.Blending
                    }
                    val otherFrameFits = veldaDex.veldaDexList.filter {
                        it !is VeldaDex.FitMode && it !is VeldaDex.FlipRotate && it !is VeldaDex.Blending
                    }
                    frameFitsToApply.forEach { veldaDexToApply ->
                        when (veldaDexToApply) {
                            is VeldaDex.FitMode -> vm.transformation = vm.transformation.copy(
                                globalTransformation = vm.transformation.globalTransformation.copy(
                                    fitModeType = veldaDexToApply.type
                                )
                            )
                            is VeldaDex.FlipRotate -> vm.transformation = vm.transformation.copy(
                                globalTransformation = vm.transformation.globalTransformation.copy(
                                    isHorizontalFlipEnabled = veldaDexToApply.isHorizontalFlip,
                                    rotateMode = veldaDexToApply.rotateMode
                                ))
                            is VeldaDex.Blending -> vm.setBlendMode(BlendModeItem(
                                    veldaDexType = veldaDexToApply.type,
                                    isSelected = true
                                ), false)
                            else -> {}
                        }
                    }
                    // The mapper is fed the preset's keyframes, the clip's original duration
                    // converted to frame time by the project, the project frame rate and the
                    // clip's speed factor.
                    val keyframes = veldaDex.veldaDexKeyframesScheme
                    val origDuration = vm.selectedAsset.origDuration
                    val startPosition = vm.currentState.project.toFrameTime(origDuration)
                    val frameRate = vm.currentState.project.frameRateType.frameRate
                    val speedFactor = vm.selectedAsset.speedFactor
                    val recalculatedVeldaDexAssets = vm.veldaDexKeyframesSchemeMapper.mapToAssets(
                        otherFrameFits,
                        keyframes,
                        startPosition,
                        frameRate,
                        speedFactor
                    )
                    // The rebuilt assets are grouped by the class of their start effect, one pass
                    // per class. For example, assets starting with SizePosition and Cropping
                    // effects give two passes.
                    val groups = recalculatedVeldaDexAssets.map { it.startEffect::class.java }.toSet()
                    groups.forEach {
                        val preparedAssets = VeldaDexEffects.getMatchingVeldaDexAssets(
                            it,
                            recalculatedVeldaDexAssets,
                            vm.selectedAsset
                        )
                        // areAssetListsEqual decides whether the matching assets differ from the
                        // current ones, and only a differing list is written into the
                        // transformation.
                        if (!ffEffects.areAssetListsEqual(
                                vm.transformation.assets,
                                preparedAssets
                            )
                        ) {
                            vm.transformation = vm.transformation.copy(
                                assets = preparedAssets
                            )
                        }
                    }
                    // Refresh, tracking and commit run once after all groups are handled, even if
                    // no group changed the assets.
                    vm.updateVeldaDexState()
                    vm.trackAction("VeldaDexViewModel::onPresetThumbClicked")
                    // The tapped preset is stored in the clip, as a drag on the player's controls stores its change.
                    vm.commitChanges("VeldaDexViewModel::onPresetThumbClicked")
                } else if (veldaDex.keyName == SizePositionType.ResetAll.name) {
                    // The applied SizePosition effect is reset if there is one; otherwise the
                    // tapped thumb's own effect is passed. The same fallback is used for Cropping
                    // and Blending below.
                    val sizePositionVeldaDex =
                        (vm.currentState.appliedFrameFits.find {
                            it is VeldaDex.SizePosition
                        } as VeldaDex.SizePosition?) ?: veldaDex
                    // Each of the three resets writes resetVeldaDexAssets' result as the whole
                    // assets value, in the order size and position, cropping, then blending.
                    vm.transformation = vm.transformation.copy(assets = ffEffects.resetVeldaDexAssets(
                        vm.selectedAsset,
                        sizePositionVeldaDex
                    ))

                    val croppingVeldaDex =
                        (vm.currentState.appliedFrameFits.find {
                            it is VeldaDex.Cropping
                        } as VeldaDex.Cropping?) ?: veldaDex
                    vm.transformation = vm.transformation.copy(assets = ffEffects.resetVeldaDexAssets(
                        vm.selectedAsset,
                        croppingVeldaDex
                    ))

                    val blendingVeldaDex =
                        (vm.currentState.appliedFrameFits.find {
                            it is VeldaDex.Blending
                        } as VeldaDex.Blending?) ?: veldaDex
                    vm.transformation = vm.transformation.copy(assets = ffEffects.resetVeldaDexAssets(
                        vm.selectedAsset,
                        blendingVeldaDex
                    ))
                    vm.updateVeldaDexState()
                    vm.trackAction("VeldaDexViewModel::onPresetThumbClicked ResetAll")
                    vm.commitChanges("VeldaDexViewModel::onPresetThumbClicked")
                } else {
                    // The tapped thumb is matched to an applied setting by keyName. With no match,
                    // isChanged stays true and the preset is applied as new.
                    val appliedVeldaDex = vm.veldaDexSettings.find {
                        it.veldaDex.keyName == veldaDex.keyName
                    }
                    // Example: an applied PanLeft equal to the tapped PanLeft is still re-applied
                    // because it is a movement type, while an equal non-movement preset leaves
                    // isChanged false and nothing happens.
                    var isChanged = true
                    val currentVeldaDex = appliedVeldaDex?.veldaDex
                    if (currentVeldaDex != null) {
                        isChanged = false
                        if (currentVeldaDex != veldaDex) {
                            isChanged = true
                        } else if (currentVeldaDex is VeldaDex.SizePosition) {
                            // Movement presets are re-applied even when unchanged
                            val type = currentVeldaDex.type
                            if (type == SizePositionType.PanLeft ||
                                type == SizePositionType.PanRight ||
                                type == SizePositionType.TiltUp ||
                                type == SizePositionType.TiltDown ||
                                type == SizePositionType.ZoomIn ||
                                type == SizePositionType.ZoomOut
                            ) {
                                isChanged = true
                            }
                        }
                    }
                    if (isChanged) {
                        // isChanged is true whenever this line runs, so applyVeldaDex is called
                        // here only with true.
                        vm.applyVeldaDex(veldaDex, isChanged)
                        vm.trackAction("VeldaDexViewModel::onPresetThumbClicked")
                        vm.commitChanges("VeldaDexViewModel::onPresetThumbClicked")
                    }
                }
            }
            9 -> {
                val videoPlayerState = p1 as PlaybackState
                when (videoPlayerState) {
                    // The value passed to updatePlaying is the opposite of the state: Play gives
                    // false and Pause gives true. On Pause the effect state is refreshed first.
                    PlaybackState.Play -> fragment.playerViewModelRef.updatePlaying(false)
                    PlaybackState.Pause -> {
                        (fragment.viewModel as VeldaDexViewModel).updateVeldaDexState()
                        fragment.playerViewModelRef.updatePlaying(true)
                    }
                    else -> { }
                }
            }
            10 -> {
                val playerSeekState = p1 as EditorState
                val vm = fragment.viewModel as VeldaDexViewModel
                // Every seek state is stored, but only a Jump on a video clip also refreshes the
                // clip, in the view model's coroutine scope.
                vm.setViewState(vm.currentState.copy(playerSeekState = playerSeekState))
                if (vm.selectedAsset is MediaAsset.Video && playerSeekState is Jump) {
                    vm.coroutineScope.launch {
                        vm.refreshVideoClip()
                    }
                }
            }
            11 -> {
                val seekPlayerPosition = p1 as Long
                val vm = fragment.viewModel as VeldaDexViewModel
                // The new position is stored first, so that updateVeldaDexState, if called, can
                // read it from view state.
                vm.setViewState(vm.currentState.copy(seekPlayerPosition = seekPlayerPosition))
                val state = vm.currentState
                // The effect state is refreshed only when some effect is applied and the seek
                // state is not OnSeekCompleted, or is a Jump. Example: a plain OnSeekCompleted
                // with effects applied skips the refresh.
                if ((state.playerSeekState != OnSeekCompleted.INSTANCE || vm.currentState.playerSeekState is Jump) &&
                    vm.currentState.appliedFrameFits.isNotEmpty()
                ) {
                    vm.updateVeldaDexState()
                }
            }
            12 -> {
                // A keyframe added, removed or cleared by the player's buttons is stored in the clip, as a drag's change is.
                val event = p1 as EffectPoints?
                if (event != null) {
                    val vm = fragment.viewModel as VeldaDexViewModel
                    val effectPointList = event.effectPointList
                    // With no points before and none now, there is nothing to clear, so the branch
                    // returns without committing.
                    if (effectPointList.isEmpty() &&
                        vm.currentState.effectPoints?.effectPointList.orEmpty().isEmpty()
                    ) {
                        return
                    }
                    val ffEffects = vm.veldaDexEffects
                    // All keyframes were removed, so the active effect's keyframed assets are
                    // replaced by one asset that holds its current value over the whole clip.
                    if (effectPointList.isEmpty()) {
                        val veldaDexSettings = vm.veldaDexSettings
                        val selectedAsset = vm.selectedAsset
                        // FitMode is left out before looking for the active effect, so it can
                        // never be the effect that gets flattened or keyframed here.
                        val settingsWithoutFitMode = veldaDexSettings.filter { it.veldaDex !is VeldaDex.FitMode }
                        var preparedAssets = VeldaDexEffects.getTransformationAssets(selectedAsset)
                        val currentVeldaDex = VeldaDexEffects.findActiveVeldaDex(settingsWithoutFitMode)
                        if (currentVeldaDex != null) {
                            // The active effect's old assets are dropped, and one asset is added
                            // with the same start and end effect. Its origin end is speedFactor
                            // times duration, rounded: for example, 2.0 × 1500 gives 3000.
                            preparedAssets = preparedAssets
                                .filterNot { frame ->
                                    frame.startEffect::class.java == currentVeldaDex::class.java
                                } + listOf(
                                VeldaDexAsset(
                                    isEffectPoint = false,
                                    localStartTimeMs = 0L,
                                    localEndTimeMs = 0L,
                                    originLocalStartTimeMs = 0L,
                                    originLocalEndTimeMs = (selectedAsset.speedFactor * selectedAsset.duration).roundToLong(),
                                    startEffect = currentVeldaDex,
                                    endEffect = currentVeldaDex
                                ).getRecalculatedEffectAsset(
                                    ffEffects.timeline,
                                    selectedAsset.speedFactor
                                )
                            )
                        }
                        // The clip is changed and committed only when the rebuilt list differs
                        // from the current assets.
                        if (!ffEffects.areAssetListsEqual(
                                preparedAssets,
                                vm.transformation.assets
                            )
                        ) {
                            vm.transformation =
                                vm.transformation.copy(assets = preparedAssets)
                            vm.updateVeldaDexState()
                            vm.trackAction("VeldaDexViewModel::updateEffectPoints -> isEmpty")
                            vm.commitChanges("VeldaDexViewModel::updateEffectPoints")
                        }
                    } else {
                        // With no earlier point list there is nothing to diff against, and the
                        // event is ignored.
                        val previousEffectPointList = vm.currentState.effectPoints?.effectPointList
                        if (previousEffectPointList != null) {
                            val previousEffectPoints = previousEffectPointList.toMutableList()
                            // Only the first point not present before is handled. A single event
                            // can both add and remove a point, as when one point moves, and each
                            // part then commits on its own.
                            val newEffectPoint = effectPointList.firstOrNull { effectPoint ->
                                !previousEffectPoints.contains(effectPoint)
                            }
                            if (newEffectPoint != null) {
                                val transformation = vm.transformation
                                val veldaDexSettings = vm.veldaDexSettings
                                val selectedAsset = vm.selectedAsset
                                // The timeline point is turned into a clip position: offset +
                                // (point − startPosition). For example, offset 1000, startPosition
                                // 5000 and point 6200 give 2200.
                                val assetPosition =
                                    selectedAsset.offset + (newEffectPoint - selectedAsset.startPosition)
                                val settingsWithoutFitMode =
                                    veldaDexSettings.filter { it.veldaDex !is VeldaDex.FitMode }
                                var preparedAssets = VeldaDexEffects.getTransformationAssets(selectedAsset)
                                val currentVeldaDex = VeldaDexEffects.findActiveVeldaDex(settingsWithoutFitMode)
                                if (currentVeldaDex != null) {
                                    // addEffectPoint's results are cast back to VeldaDexAsset
                                    // before being stored.
                                    preparedAssets = ffEffects.addEffectPoint(
                                        currentVeldaDex,
                                        assetPosition,
                                        selectedAsset,
                                        preparedAssets
                                    ).map { VeldaDexAsset.cast(it) }
                                }
                                // When no effect is active, preparedAssets is the clip's
                                // transformation assets as read, and they are still written and
                                // committed.
                                vm.transformation = transformation.copy(assets = preparedAssets)
                                vm.updateVeldaDexState()
                                vm.trackAction("VeldaDexViewModel::updateEffectPoints -> added effectPoint")
                                vm.commitChanges("VeldaDexViewModel::updateEffectPoints")
                            }
                            // Same diff in the other direction: the first earlier point missing
                            // from the new list.
                            val removedEffectPoint = previousEffectPoints.firstOrNull { effectPoint ->
                                !effectPointList.contains(effectPoint)
                            }
                            if (removedEffectPoint != null) {
                                val transformation = vm.transformation
                                val veldaDexSettings = vm.veldaDexSettings
                                val selectedAsset = vm.selectedAsset
                                val assetPosition =
                                    selectedAsset.offset + (removedEffectPoint - selectedAsset.startPosition)
                                val settingsWithoutFitMode =
                                    veldaDexSettings.filter { it.veldaDex !is VeldaDex.FitMode }
                                var preparedAssets = VeldaDexEffects.getTransformationAssets(selectedAsset)
                                val currentVeldaDex = VeldaDexEffects.findActiveVeldaDex(settingsWithoutFitMode)
                                if (currentVeldaDex != null) {
                                    // removeEffectPoint receives a fresh read of the clip's
                                    // transformation assets as its input list.
                                    preparedAssets = ffEffects.removeEffectPoint(
                                        currentVeldaDex,
                                        assetPosition,
                                        selectedAsset,
                                        VeldaDexEffects.getTransformationAssets(selectedAsset)
                                    ).map { VeldaDexAsset.cast(it) }
                                }
                                vm.transformation = transformation.copy(assets = preparedAssets)
                                vm.updateVeldaDexState()
                                vm.trackAction("VeldaDexViewModel::updateEffectPoints -> removed effectPoint")
                                vm.commitChanges("VeldaDexViewModel::updateEffectPoints")
                            }
                        }
                    }
                }
            }
            13 -> {
                val event = p1 as Boolean
                val renameUserPresetState =
                    (fragment.viewModel as VeldaDexViewModel).currentState.renameUserPresetState
                // Enabling changes only while the rename window is open; otherwise the flag is
                // dropped.
                if (renameUserPresetState is OpenedFilterItemState) {
                    (fragment.viewModel as VeldaDexViewModel).setRenameState(renameUserPresetState.copy(isEnabled = event))
                }
            }
            14 -> {
                val event = p1 as Boolean
                val saveUserPresetState =
                    (fragment.viewModel as VeldaDexViewModel).currentState.saveUserPresetState
                // Enabling changes only while the save window is open.
                if (saveUserPresetState is OpenedNameEditState) {
                    (fragment.viewModel as VeldaDexViewModel).setSaveState(saveUserPresetState.copy(isEnabled = event))
                }
            }
            15 -> {
                // The typed name is stored, and isEnabled follows whether the name field currently
                // has focus.
                val event = p1 as String; val saveUserPresetState =
                    (fragment.viewModel as VeldaDexViewModel).currentState.saveUserPresetState
                if (saveUserPresetState is OpenedNameEditState) {
                    (fragment.viewModel as VeldaDexViewModel).setSaveState(
                        saveUserPresetState.copy(
                            newName = event,
                            isEnabled = fragment.savePresetName.isFocused
                        )
                    )
                }
            }
            16 -> {
                val event = p1 as String; val vm = fragment.viewModel as VeldaDexViewModel
                // Existing user presets are left out, so a saved preset holds only plain effects.
                val presetFrameFitsList = vm.veldaDexSettings.map { it.veldaDex }
                    .filterNot { it is VeldaDex.UserFilter }.toMutableList()
                // A FlipRotate with id -1 is appended to carry the clip's current horizontal flip
                // and rotate mode, which live in the global transformation rather than the
                // settings list.
                val flipRotate = VeldaDex.FlipRotate(
                    -1,
                    FlipRotateType.FlipRotate,
                    vm.transformation.globalTransformation.isHorizontalFlipEnabled,
                    vm.transformation.globalTransformation.rotateMode
                )
                presetFrameFitsList.add(flipRotate)
                // The list cannot be empty here because one item was just added, so the preset is
                // always built.
                if (presetFrameFitsList.isNotEmpty()) {
                    // The preset id is the hashCode of a fresh random UUID string.
                    val presetId = UUID.randomUUID().toString().hashCode()
                    val transformationAssets = vm.transformation.assets
                    val origDuration = vm.selectedAsset.origDuration
                    val startPosition = vm.currentState.project.toFrameTime(origDuration)
                    // The current assets are turned into a keyframes scheme relative to the same
                    // start position that branch 8 passes to mapToAssets when the preset is
                    // applied.
                    val veldaDexKeyframesScheme =
                        vm.veldaDexKeyframesSchemeMapper.mapFromAssets(startPosition, transformationAssets)
                    val userPreset = VeldaDex.UserFilter(
                        presetId,
                        -1,
                        event,
                        presetFrameFitsList,
                        veldaDexKeyframesScheme
                    )
                    // The save runs in the view model's coroutine scope, and its result goes to
                    // SaveUserFilterLambda built on the view model.
                    vm.saveUserVeldaDexFilterPresetUseCase.invoke(
                        vm.coroutineScope,
                        userPreset,
                        SaveUserFilterLambda(vm)
                    )
                }
            }
            17 -> {
                // Rebuilds the thumbnail list and hands it to the adapter.
                val presetThumbs = (fragment.viewModel as VeldaDexViewModel).prepareFrameFits()
                fragment.thumbsAdapter.submitList(presetThumbs)
            }
            18 -> {
                val vm = fragment.viewModel as VeldaDexViewModel
                // Refreshes are skipped during a slider drag, and branch 4 refreshes once at
                // release.
                if (!vm.currentState.isInTransaction) {
                    fragment.updatePresetThumbs()
                }
            }
            19 -> {
                val event = p1 as VeldaDexSource
                // Both tabs are cleared first, so a source other than VeldaDex or User leaves
                // neither selected.
                fragment.binding.tabVeldaDex.isSelected = false
                fragment.binding.tabUser.isSelected = false
                when (event) {
                    VeldaDexSource.VeldaDex -> fragment.binding.tabVeldaDex.isSelected = true
                    VeldaDexSource.User -> fragment.binding.tabUser.isSelected = true
                    else -> {}
                }
                fragment.thumbsAdapter.submitList((fragment.viewModel as VeldaDexViewModel).prepareFrameFits())
            }
            20 -> {
                val event = p1 as BlendModeItem
                val vm = fragment.viewModel as VeldaDexViewModel
                // The blend type is compared before and after, so picking the current mode again
                // does not commit.
                val before = vm.transformation.globalTransformation.blendModeType
                vm.setBlendMode(event, true)
                // A newly picked mode is stored in the clip, as a preset tap stores its change.
                if (vm.transformation.globalTransformation.blendModeType != before) vm.commitChanges("VeldaDexViewModel::setBlendMode")
            }
            21 -> {
                val anchor = p1 as ActivePopupWindow
                // An Anchor opens the blend popup at its coordinates, while NoAnchor closes it.
                // isInitialized avoids creating the popup only to dismiss it.
                if (anchor is Anchor) {
                    val menu by fragment.dialogPopupLazy
                    val dialogPopup = menu as SingleSelectionPopup
                    dialogPopup.onWindowDismissed = {
                        fragment.onWindowClosed()
                    }
                    // A picked blend mode is routed to this class's branch 20.
                    dialogPopup.onFieldSelected = VeldaDexCallback(fragment, 20)
                    val blendModeList =
                        (fragment.viewModel as VeldaDexViewModel).currentState.blendModeList
                    // The popup is shown 50 ms later, through the content layout's message queue,
                    // with the current blend mode list as its items.
                    fragment.binding.contentLayout.postDelayed(
                        Runnable {
                            dialogPopup.show(
                                anchor.anchorX, anchor.anchorY, fragment.getString(R.string.frame_fit__blending),
                                blendModeList as List<app.project.sorting.SingleSelectionItem>
                            )
                        },
                        50L
                    )
                } else if (anchor == NoAnchor.INSTANCE && fragment.dialogPopupLazy.isInitialized()) {
                    (fragment.dialogPopupLazy.value as SingleSelectionPopup).dismiss()
                }
            }
            22 -> {
                val event = p1 as EffectPoints?
                fragment.playerViewModelRef.setEffectPoints(event)
            }
            23 -> {
                val event = p1 as SaveUserPresetState
                if (event is OpenedNameEditState) {
                    // The text is set in a posted runnable, so it runs after the current message.
                    // The cursor is placed at the end of the text, or at 0 if the text is null.
                    fragment.savePresetName.post(Runnable {
                        fragment.savePresetName.setText(event.newName)
                        fragment.savePresetName.setSelection(fragment.savePresetName.text?.length ?: 0)
                    })
                }
            }
            24 -> {
                val event = p1 as RenameUserPresetState
                if (event is OpenedFilterItemState) {
                    fragment.renamePresetName.post(Runnable {
                        fragment.renamePresetName.setText(event.newName)
                        fragment.renamePresetName.setSelection(fragment.renamePresetName.text?.length ?: 0)
                    })
                }
            }
            // Id 25 is accepted and ignored.
            25 -> Unit
            26 -> {
                val event = p1 as DeleteUserPresetState
                // An opened delete state builds and shows a confirm dialog and keeps it in
                // deletePresetDialog. If the fragment has no activity, nothing is shown.
                if (event is OpenedFilterState) {
                    fragment.activity?.let { activity ->
                        fragment.deletePresetDialog = DialogBuilder(activity, R.style.DeletePresetDialogStyle).apply {
                            setTitle(R.string.user_presets__delete_preset_title)
                            setMessage(R.string.user_presets__delete_preset_subtitle)
                            // The delete button's listener receives the opened state, so it knows
                            // which preset was chosen.
                            setPositiveButton(R.string.Delete, DialogClickListener(2, fragment, event))
                            setNegativeButton(R.string.Cancel, MultiActionClickListener(fragment, 3))
                            setOnDismissListener(DismissListener(fragment, 2))
                        }.show()
                    }
                } else if (event is NoneFilterState) {
                    // The none state closes any open dialog and drops the reference, so a later
                    // open state builds a new dialog.
                    fragment.deletePresetDialog?.dismiss()
                    fragment.deletePresetDialog = null
                }
            }
            27 -> {
                val event = p1 as ErrorCode
                // NoError hides the error label, and the two known errors show it with their own
                // message. Any other code leaves the label as it is.
                when (event) {
                    ErrorCode.NoError -> {
                        fragment.binding.tvThumbsError.visibility = View.GONE
                    }
                    ErrorCode.GrabbingError -> {
                        fragment.binding.tvThumbsError.text = fragment.getString(R.string.error__cant_update_video_preset_thumbs)
                        fragment.binding.tvThumbsError.visibility = View.VISIBLE
                    }
                    ErrorCode.MediaNotFoundError -> {
                        fragment.binding.tvThumbsError.text = fragment.getString(R.string.error__unavailable_thumbs_media_source_file)
                        fragment.binding.tvThumbsError.visibility = View.VISIBLE
                    }
                    else -> Unit
                }
            }
            28 -> {
                val event = p1 as Boolean
                // true shows the progress indicator, passing false, and false hides it.
                if (event) {
                    fragment.showProgress(false)
                } else {
                    fragment.hideProgress()
                }
            }
            else -> {
                // The message is shown once, and infoMessageAction is then cleared in view state.
                val event = p1 as InfoMessage?
                if (event != null) {
                    fragment.showMessage(event.title, event.message)
                    val viewModel = fragment.viewModel as VeldaDexViewModel
                    viewModel.setViewState(viewModel.currentState.copy(infoMessageAction = null))
                }
            }
        }
    }
}

/** The name field of the fragment's save preset window (the first view of the window's binding). */
private val VeldaDexFragment.savePresetName: com.google.android.material.textfield.TextInputEditText
    get() = saveUserPresetWindow.binding.firstView as com.google.android.material.textfield.TextInputEditText

/** The name field of the fragment's rename preset window (the first view of the window's binding). */
private val VeldaDexFragment.renamePresetName: com.google.android.material.textfield.TextInputEditText
    get() = renameUserPresetWindow.binding.firstView as com.google.android.material.textfield.TextInputEditText
