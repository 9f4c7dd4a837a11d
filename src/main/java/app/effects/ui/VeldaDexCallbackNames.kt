package app.effects.ui

import app.exportimport.ExportViewModel
import app.player4.PlayerViewModel
import app.player4.PlayerViewState
import app.player4.copy
import app.ui.controls.CroppingControlState
import app.ui.controls.SizePositionControlState

/*
 * Names the VeldaDex screen (VeldaDexCallback, VeldaDexFragment) calls on the shared player and export
 * models. The screen switches the player between its two VeldaDex controls: the size/position control
 * and the cropping control (the one the callback calls the selected state); VeldaDexFragment hides both
 * when its view goes.
 */

/** The player's cropping control state. */
val PlayerViewState.selectedState: CroppingControlState get() = croppingControlState

fun PlayerViewState.copy(selectedState: CroppingControlState): PlayerViewState = copy(croppingControlState = selectedState)

/*
 * VeldaDexCallback 7, the cropping row bound expanded or not (hasEffectTransformation = not expanded, isEnabled =
 * expanded): the crop control is shown while the cropping row is open, the size/position control while it is not.
 */

/** The cropping control over the clip's transformation states: hidden while the clip's size/position is edited. */
fun CroppingControlState.copy(hasEffectTransformation: Boolean, transformationStateList: List<*>): CroppingControlState =
    copy(visible = !hasEffectTransformation, transformationStateList = transformationStateList)

/** The size/position control over the clip's transformation states: hidden while the crop is edited ([isEnabled]). */
fun SizePositionControlState.copy(isEnabled: Boolean, transformationState: List<*>): SizePositionControlState =
    copy(visible = !isEnabled, transformationStateList = transformationState)

/**
 * The player's playback controls follow the play state of the screen (its twin VideoFilterCallback
 * case 15 turns them off when playback starts): enabled or not.
 */
fun PlayerViewModel.updatePlaying(enabled: Boolean) = setPlaybackControlsEnabled(enabled)

/** The effect points (keyframe markers) shown on the player. */
fun PlayerViewModel.setEffectPoints(value: app.model.EffectPoints?) = setKeyframes(value)

/** Closes the shared export model's windows when the screen's view goes (its twin VideoFiltersFragment calls close() as clear()). */
fun ExportViewModel.resetState() = close()

fun PlayerViewState.copy(sizePositionControlState: SizePositionControlState): PlayerViewState =
    copy(sizePositionControlState = sizePositionControlState)

/**
 * The transformation of the selected clip (its Transformation effect, else the default one), which the
 * callback puts in the state when a settings row is expanded.
 */
fun app.obvidor.VeldaDexViewModel.buildLocalTransformation(): com.pelnodor.luma.domain.entity.Effect.Transformation =
    selectedAsset.effectList.filterIsInstance<com.pelnodor.luma.domain.entity.Effect.Transformation>().firstOrNull()
        ?: createDefaultTransformation()
