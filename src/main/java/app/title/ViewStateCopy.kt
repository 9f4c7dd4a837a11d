/*
 * Gives Kotlin callers of the title editor's ViewState a copy with named arguments, plus three
 * alias names for existing fields. copy passes its parameters by position to the ViewState
 * constructor. The alias parameters paletteVisible, layer and editingLayer default to isResumed,
 * selectedLayer and selectedLayerId, and they fill those constructor slots in place of the fields
 * they alias. So copy(isResumed = false) passes false through paletteVisible's default, while
 * copy(isResumed = false, paletteVisible = true) passes true. The three read-only properties below
 * return the same fields, so reading an alias and writing it back through copy gives the same
 * value.
 */
package app.title

import android.graphics.Bitmap
import android.util.Size
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.domain.entity.title.TitleColorSelectionState
import com.pelnodor.luma.domain.entity.title.TitleLayer
import com.pelnodor.luma.domain.entity.title.TitleStyle
import app.videofilter2.DeleteUserPresetState
import app.videofilter2.RenameUserPresetState
import app.videofilter2.SaveUserPresetState
import app.videofilter2.ShareUserPresetState

/**
 * Named-argument copy of the Java state class [ViewState]: every parameter defaults to the
 * receiver's value, so `state.copy(field = value)` replaces only the fields named.
 */
fun ViewState.copy(
    projectSize: Size? = this.projectSize,
    isResumed: Boolean = this.isResumed,
    titleAssetsTab: TitleTab? = this.titleAssetsTab,
    titleAssetsList: List<*>? = this.titleAssetsList,
    project: Project? = this.project,
    mediaAsset: MediaAsset.Title? = this.mediaAsset,
    shouldBackFromGarvaTo: Boolean = this.shouldBackFromGarvaTo,
    titleLayerList: List<TitleLayer>? = this.titleLayerList,
    selectedLayer: TitleLayer? = this.selectedLayer,
    selectedLayerId: Int? = this.selectedLayerId,
    selectedStyle: TitleStyle? = this.selectedStyle,
    colorPickerState: TitleColorSelectionState? = this.colorPickerState,
    isFontWindowShown: Boolean = this.isFontWindowShown,
    isLayerPositionWindowShown: Boolean = this.isLayerPositionWindowShown,
    isLayerOrderWindowShown: Boolean = this.isLayerOrderWindowShown,
    titleBitmap: Bitmap? = this.titleBitmap,
    saveUserPresetState: SaveUserPresetState? = this.saveUserPresetState,
    renameUserPresetState: RenameUserPresetState? = this.renameUserPresetState,
    shareUserPresetState: ShareUserPresetState? = this.shareUserPresetState,
    deleteUserPresetState: DeleteUserPresetState? = this.deleteUserPresetState,
    paletteVisible: Boolean = isResumed,
    layer: TitleLayer? = selectedLayer,
    editingLayer: Int? = selectedLayerId,
): ViewState = ViewState(
    projectSize,
    paletteVisible,
    titleAssetsTab,
    titleAssetsList,
    project,
    mediaAsset,
    shouldBackFromGarvaTo,
    titleLayerList,
    layer,
    editingLayer,
    selectedStyle,
    colorPickerState,
    isFontWindowShown,
    isLayerPositionWindowShown,
    isLayerOrderWindowShown,
    titleBitmap,
    saveUserPresetState,
    renameUserPresetState,
    shareUserPresetState,
    deleteUserPresetState
)

/**
 * Reads isResumed, the value that copy's paletteVisible parameter defaults to and places in the
 * constructor slot.
 */
val ViewState.paletteVisible: Boolean
    get() = isResumed

/**
 * Same value as selectedLayer, matching copy's layer parameter, which overrides selectedLayer when
 * both are given.
 */
val ViewState.layer: TitleLayer?
    get() = selectedLayer

/**
 * Same value as selectedLayerId, matching copy's editingLayer parameter; it is nullable like the
 * field it reads.
 */
val ViewState.editingLayer: Int?
    get() = selectedLayerId
