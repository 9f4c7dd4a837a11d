/*
 * Handles clicks on the panel's action buttons, with the branch chosen by the actionId given at
 * construction. Each branch takes the view model from the fragment. Edits replace the immutable
 * transformation through nested copy calls to setTransformation. They then refresh with
 * updateVeldaDexState or applyVeldaDex, and end with trackAction and commitChanges under one
 * shared action name. The reset branch collects per-section results through Ref holders before it
 * decides whether to write anything. The last branch opens the save-user-preset window instead of
 * editing the transformation.
 */
package app.effects.ui

import android.view.View
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.veldadex.BlendModeType
import com.pelnodor.luma.domain.entity.veldadex.FitModeType
import com.pelnodor.luma.domain.entity.veldadex.VeldaDex
import com.pelnodor.luma.domain.entity.veldadex.RotateMode
import app.videofilter2.ClosedNameEditState
import app.videofilter2.OpenedNameEditState
import app.videofilter2.copy
import kotlin.jvm.internal.Ref
import app.obvidor.VeldaDexViewModel
import app.obvidor.VeldaDexViewState
import app.model.transform.VeldaDexSource
import app.ui.binding.VeldaDexBinding
import com.pelnodor.luma.ui.screens.player.commitChanges

class VeldaDexActionClickListener(val fragment: VeldaDexFragment, val actionId: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        // actionId is fixed per instance, so one listener serves exactly one button.
        when (actionId) {
            0 -> {
                val viewModel = fragment.viewModel as VeldaDexViewModel
                // Only isHorizontalFlipEnabled changes; every other field of the transformation
                // and globalTransformation is carried over by copy.
                viewModel.setTransformation(viewModel.transformation.copy(
                    globalTransformation = viewModel.transformation.globalTransformation.copy(
                        isHorizontalFlipEnabled = !viewModel.transformation.globalTransformation.isHorizontalFlipEnabled)))
                viewModel.updateVeldaDexState()
                viewModel.trackAction("VeldaDexViewModel::toggleFlipHorizontal")
                // The flip is stored in the clip, as a picked fit mode is (VeldaDexCallback 6).
                viewModel.commitChanges("VeldaDexViewModel::toggleFlipHorizontal")
            }
            1 -> {
                val viewModel = fragment.viewModel as VeldaDexViewModel
                // Steps a quarter turn per click, 0 to 90 to 180 to 270 and back to 0, so four
                // clicks restore the start.
                val newRotateMode = when (viewModel.transformation.globalTransformation.rotateMode) {
                    RotateMode.ANGLE_0 -> RotateMode.ANGLE_90
                    RotateMode.ANGLE_90 -> RotateMode.ANGLE_180
                    RotateMode.ANGLE_180 -> RotateMode.ANGLE_270
                    RotateMode.ANGLE_270 -> RotateMode.ANGLE_0
                }
                viewModel.setTransformation(viewModel.transformation.copy(
                    globalTransformation = viewModel.transformation.globalTransformation.copy(
                        rotateMode = newRotateMode)))
                viewModel.updateVeldaDexState()
                viewModel.trackAction("VeldaDexViewModel::switchOverFitRotation")
                viewModel.commitChanges("VeldaDexViewModel::switchOverFitRotation")
            }
            2 -> {
                val viewModel = fragment.viewModel as VeldaDexViewModel
                // The Ref holders start as false and null and let the static update helpers report
                // both whether a section differs and the preset to apply for it.
                val sizePositionChanged = Ref.BooleanRef()
                val sizePositionRef = Ref.ObjectRef<VeldaDex.SizePosition?>()
                val croppingChanged = Ref.BooleanRef()
                val croppingRef = Ref.ObjectRef<VeldaDex.Cropping?>()
                val blendingChanged = Ref.BooleanRef()
                val blendingRef = Ref.ObjectRef<VeldaDex.Blending?>()
                val expanded = viewModel.veldaDexSettings.firstOrNull { it.isExpanded }
                val veldaDex = expanded?.veldaDex
                // With a section expanded, only that section is checked; fit mode needs a reset
                // only when its type is not Fit, and the other sections report through their Refs
                // instead.
                val resetFitMode = when (veldaDex) {
                    is VeldaDex.FitMode -> {
                        viewModel.transformation.globalTransformation.fitModeType != FitModeType.Fit
                    }
                    is VeldaDex.SizePosition -> {
                        VeldaDexViewModel.updateSizePositionChanged(viewModel, sizePositionChanged, sizePositionRef)
                        false
                    }
                    is VeldaDex.Cropping -> {
                        VeldaDexViewModel.updateCroppingChanged(viewModel, croppingChanged, croppingRef)
                        false
                    }
                    is VeldaDex.Blending -> {
                        VeldaDexViewModel.updateBlendingChanged(viewModel, blendingChanged, blendingRef)
                        false
                    }
                    else -> {
                        // No section expanded: check every section.
                        val fitModeChanged = viewModel.transformation.globalTransformation.fitModeType != FitModeType.Fit
                        VeldaDexViewModel.updateSizePositionChanged(viewModel, sizePositionChanged, sizePositionRef)
                        VeldaDexViewModel.updateCroppingChanged(viewModel, croppingChanged, croppingRef)
                        VeldaDexViewModel.updateBlendingChanged(viewModel, blendingChanged, blendingRef)
                        fitModeChanged
                    }
                }
                // If no section differs, nothing is set, tracked or committed.
                if (resetFitMode || sizePositionChanged.element || croppingChanged.element || blendingChanged.element) {
                    if (resetFitMode) {
                        viewModel.setTransformation(viewModel.transformation.copy(
                            globalTransformation = viewModel.transformation.globalTransformation.copy(
                                fitModeType = FitModeType.Fit)))
                    }
                    // Resetting blending sets the global blend mode to Normal and applies the
                    // blending preset with type Normal and opacity 100.0f.
                    val blending = blendingRef.element
                    if (blending != null) {
                        viewModel.setTransformation(viewModel.transformation.copy(
                            globalTransformation = viewModel.transformation.globalTransformation.copy(
                                blendModeType = BlendModeType.Normal)))
                        viewModel.applyVeldaDex(blending.copy(
                            type = BlendModeType.Normal, opacity = 100.0f), false)
                    } else {
                        // Each section whose Ref is null falls back to updateVeldaDexState; with
                        // only cropping changed, updateVeldaDexState runs twice and cropping is
                        // applied once.
                        viewModel.updateVeldaDexState()
                    }
                    val cropping = croppingRef.element
                    if (cropping != null) {
                        viewModel.applyVeldaDex(cropping, false)
                    } else {
                        viewModel.updateVeldaDexState()
                    }
                    val sizePosition = sizePositionRef.element
                    if (sizePosition != null) {
                        viewModel.applyVeldaDex(sizePosition, false)
                    } else {
                        viewModel.updateVeldaDexState()
                    }
                    // The whole reset is tracked and committed once, after all sections are
                    // applied.
                    viewModel.trackAction("VeldaDexViewModel::resetFitPresets")
                    viewModel.commitChanges("VeldaDexViewModel::resetFitPresets")
                }
            }
            3 -> {
                val viewModel = fragment.viewModel as VeldaDexViewModel
                viewModel.setVeldaDexTab(VeldaDexSource.VeldaDex)
            }
            4 -> {
                val viewModel = fragment.viewModel as VeldaDexViewModel
                viewModel.setVeldaDexTab(VeldaDexSource.User)
            }
            else -> {
                val viewModel = fragment.viewModel as VeldaDexViewModel
                // A ClosedNameEditState is given the default new-preset name from resources, an
                // OpenedNameEditState is passed on unchanged, and any other type throws
                // NoWhenBranchMatchedException.
                val it1 = (viewModel.currentValue as VeldaDexViewState).saveUserPresetState
                val saveUserPresetState = if (it1 is ClosedNameEditState) {
                    it1.copy(nameInput = fragment.resources.getString(
                        R.string.frame_fit__new_preset_name_text))
                } else if (it1 !is OpenedNameEditState) {
                    throw NoWhenBranchMatchedException()
                } else {
                    it1
                }
                val saveUserPresetWindow = fragment.saveUserPresetWindow
                val binding = fragment.binding as VeldaDexBinding
                // The window receives the add-preset view from the binding together with the
                // resolved state.
                saveUserPresetWindow.applyState(binding.ivAddUserVeldaDexPresets, saveUserPresetState)
            }
        }
    }
}
