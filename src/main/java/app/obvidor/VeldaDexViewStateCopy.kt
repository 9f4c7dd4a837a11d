/*
 * Gives the Java view state a Kotlin copy in which many fields take two or three names, plus
 * read-only extension properties for the extra names. In the copy each alias parameter defaults to
 * an earlier one, which defaults to the receiver's field, and the constructor receives the last
 * name of each chain, so the most derived name given wins. For example, copy(shouldRefreshThumbs =
 * true) passes through isReloadRequired into isPositionChanged and is stored, but adding
 * isPositionChanged = false stores false. The properties below read those same fields, so a stored
 * value reads back under each name of its chain.
 */
package app.obvidor

import android.graphics.Bitmap
import com.pelnodor.luma.domain.entity.Effect
import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.domain.entity.veldadex.FitModeType
import com.pelnodor.luma.domain.entity.veldadex.VeldaDex
import app.model.EffectPoints
import app.model.InfoMessage
import app.model.transform.ActivePopupWindow
import app.model.transform.VeldaDexSource
import app.model.transform.VeldaDexThumbModel
import app.player4.EditorState
import app.videofilter2.DeleteUserPresetState
import app.videofilter2.RenameUserPresetState
import app.videofilter2.SaveUserPresetState
import app.videofilter2.ShareUserPresetState
import app.editor.state.ErrorCode
import app.model.transform.TransformationState
import app.model.transform.VeldaDexSettingsModel
import com.pelnodor.luma.domain.entity.MediaAsset

/**
 * Named-argument copy of the Java state class [VeldaDexViewState]: every parameter defaults to the
 * receiver's value, so `state.copy(field = value)` replaces only the fields named.
 */
fun VeldaDexViewState.copy(
    isResumed: Boolean = this.isResumed,
    isLoading: Boolean = this.isLoading,
    infoMessage: InfoMessage? = this.infoMessage,
    currentPositionMs: Long = this.currentPositionMs,
    project: Project? = this.project,
    mediaAssetList: List<*>? = this.mediaAssetList,
    shouldBackFromGarvaTo: Boolean = this.shouldBackFromGarvaTo,
    assetsMediaInfoList: List<*>? = this.assetsMediaInfoList,
    hasKeyPoints: Boolean = this.hasKeyPoints,
    effectPoints: EffectPoints? = this.effectPoints,
    playerSeekState: EditorState? = this.playerSeekState,
    isThumbsUpdatedAfterResume: Boolean = this.isThumbsUpdatedAfterResume,
    currentVideoThumbPositionMs: Long = this.currentVideoThumbPositionMs,
    lastUpdatedThumbPositionMs: Long = this.lastUpdatedThumbPositionMs,
    shouldRefreshThumbs: Boolean = this.shouldRefreshThumbs,
    thumbBitmap: Bitmap? = this.thumbBitmap,
    veldaDexThumbMap: Map<*, *>? = this.veldaDexThumbMap,
    veldaDexPresets: List<VeldaDex>? = this.veldaDexPresets,
    defaultFitModeType: FitModeType? = this.defaultFitModeType,
    transformation: Effect.Transformation? = this.transformation,
    transformationStateList: List<*>? = this.transformationStateList,
    shouldUpdatePlayerVeldaDexControlsState: Boolean = this.shouldUpdatePlayerVeldaDexControlsState,
    thumbsGrabbingState: ErrorCode? = this.thumbsGrabbingState,
    veldaDexThumbModelList: List<VeldaDexThumbModel>? = this.veldaDexThumbModelList,
    veldaDexSettingsModelList: List<*>? = this.veldaDexSettingsModelList,
    expandedVeldaDexClass: Class<*>? = this.expandedVeldaDexClass,
    userVeldaDexThumbMap: Map<*, *>? = this.userVeldaDexThumbMap,
    veldaDexTab: VeldaDexSource? = this.veldaDexTab,
    isEnabledFitReset: Boolean = this.isEnabledFitReset,
    isUserUpdating: Boolean = this.isUserUpdating,
    transactionVeldaDex: VeldaDex? = this.transactionVeldaDex,
    settingsScrollPosition: Int = this.settingsScrollPosition,
    settingsScrollOffset: Int = this.settingsScrollOffset,
    activePopupWindow: ActivePopupWindow? = this.activePopupWindow,
    blendModeList: List<*>? = this.blendModeList,
    saveUserPresetState: SaveUserPresetState? = this.saveUserPresetState,
    renameUserPresetState: RenameUserPresetState? = this.renameUserPresetState,
    shareUserPresetState: ShareUserPresetState? = this.shareUserPresetState,
    deleteUserPresetState: DeleteUserPresetState? = this.deleteUserPresetState,
    presetVeldaDexList: List<VeldaDex>? = veldaDexPresets,
    errorCode: ErrorCode? = thumbsGrabbingState,
    sizePositionThumbs: Map<*, *>? = veldaDexThumbMap,
    veldaDexItems: List<VeldaDexThumbModel>? = veldaDexThumbModelList,
    veldaDexSettings: List<*>? = veldaDexSettingsModelList,
    frameBitmap: Bitmap? = thumbBitmap,
    localTransformation: Effect.Transformation? = transformation,
    isUpdating: Boolean = isUserUpdating,
    transformationStates: List<*>? = transformationStateList,
    mediaAssets: List<*>? = mediaAssetList,
    assetMediaInfoList: List<*>? = assetsMediaInfoList,
    currentPosition: Long = currentPositionMs,
    fitModeType: FitModeType? = defaultFitModeType,
    userPresets: Map<*, *>? = userVeldaDexThumbMap,
    keyframes: EffectPoints? = effectPoints,
    selectedVeldaDexClass: Class<*>? = expandedVeldaDexClass,
    hasKeyframes: Boolean = hasKeyPoints,
    isModified: Boolean = isEnabledFitReset,
    framePosition: Long = lastUpdatedThumbPositionMs,
    initialPosition: Long = currentVideoThumbPositionMs,
    isReloadRequired: Boolean = shouldRefreshThumbs,
    isPositionChanged: Boolean = isReloadRequired,
    isVisible: Boolean = isResumed,
    veldaDexType: Class<*>? = selectedVeldaDexClass,
    thumbMap: Map<*, *>? = sizePositionThumbs,
    lastPositionMs: Long = framePosition,
    isInTransaction: Boolean = isUpdating,
    settingsList: List<*>? = veldaDexSettings,
    infoMessageAction: InfoMessage? = infoMessage,
    seekPlayerPosition: Long = currentPosition,
    shouldOpenPreviousScreen: Boolean = shouldBackFromGarvaTo,
): VeldaDexViewState = VeldaDexViewState(
    isVisible,
    isLoading,
    infoMessageAction,
    seekPlayerPosition,
    project,
    mediaAssets,
    shouldOpenPreviousScreen,
    assetMediaInfoList,
    hasKeyframes,
    keyframes,
    playerSeekState,
    isThumbsUpdatedAfterResume,
    initialPosition,
    lastPositionMs,
    isPositionChanged,
    frameBitmap,
    thumbMap,
    presetVeldaDexList,
    fitModeType,
    localTransformation,
    transformationStates,
    shouldUpdatePlayerVeldaDexControlsState,
    errorCode,
    veldaDexItems,
    settingsList,
    veldaDexType,
    userPresets,
    veldaDexTab,
    isModified,
    isInTransaction,
    transactionVeldaDex,
    settingsScrollPosition,
    settingsScrollOffset,
    activePopupWindow,
    blendModeList,
    saveUserPresetState,
    renameUserPresetState,
    shareUserPresetState,
    deleteUserPresetState
)

/**
 * The copy's presetVeldaDexList parameter defaults to veldaDexPresets and is the one the
 * constructor stores, so it wins when both are given.
 */
val VeldaDexViewState.presetVeldaDexList: List<VeldaDex>
    get() = veldaDexPresets

/**
 * In the copy errorCode defaults to thumbsGrabbingState and is the one stored, so
 * copy(thumbsGrabbingState = a, errorCode = b) keeps b.
 */
val VeldaDexViewState.errorCode: ErrorCode
    get() = thumbsGrabbingState

/**
 * Chain in the copy: veldaDexThumbMap, then sizePositionThumbs, then thumbMap, which is stored;
 * thumbMap below reads the same field. The cast to a non-null map throws when the field is null.
 */
@Suppress("UNCHECKED_CAST")
val VeldaDexViewState.sizePositionThumbs: Map<*, *>
    get() = veldaDexThumbMap as Map<*, *>

/**
 * veldaDexItems defaults to veldaDexThumbModelList in the copy and overrides it there.
 */
val VeldaDexViewState.veldaDexItems: List<VeldaDexThumbModel>
    get() = veldaDexThumbModelList

/**
 * The cast checks only that the field is a List; its elements are not checked here, so an element
 * of another type fails only where it is read. settingsList reads the same field.
 */
@Suppress("UNCHECKED_CAST")
val VeldaDexViewState.veldaDexSettings: List<VeldaDexSettingsModel>
    get() = veldaDexSettingsModelList as List<VeldaDexSettingsModel>

/**
 * In the copy frameBitmap defaults to thumbBitmap and is the one stored.
 */
val VeldaDexViewState.frameBitmap: Bitmap?
    get() = thumbBitmap

/**
 * localTransformation defaults to transformation in the copy and overrides it there.
 */
val VeldaDexViewState.localTransformation: Effect.Transformation
    get() = transformation

/**
 * isUpdating sits between isUserUpdating and isInTransaction in the copy's chain; only
 * isInTransaction reaches the constructor.
 */
val VeldaDexViewState.isUpdating: Boolean
    get() = isUserUpdating

/**
 * As with the settings list, the element type is not checked by this cast.
 */
@Suppress("UNCHECKED_CAST")
val VeldaDexViewState.transformationStates: List<TransformationState>
    get() = transformationStateList as List<TransformationState>

/**
 * mediaAssets defaults to mediaAssetList in the copy and overrides it there; the cast leaves the
 * elements unchecked.
 */
@Suppress("UNCHECKED_CAST")
val VeldaDexViewState.mediaAssets: List<MediaAsset>
    get() = mediaAssetList as List<MediaAsset>

val VeldaDexViewState.assetMediaInfoList: List<*>
    get() = assetsMediaInfoList

/**
 * Chain in the copy: currentPositionMs, currentPosition, seekPlayerPosition; a value given under
 * any of them is stored unless a later name is also given.
 */
val VeldaDexViewState.currentPosition: Long
    get() = currentPositionMs

/**
 * fitModeType overrides defaultFitModeType in the copy.
 */
val VeldaDexViewState.fitModeType: FitModeType
    get() = defaultFitModeType

@Suppress("UNCHECKED_CAST")
val VeldaDexViewState.userPresets: Map<*, *>
    get() = userVeldaDexThumbMap as Map<*, *>

/**
 * keyframes overrides effectPoints in the copy.
 */
val VeldaDexViewState.keyframes: EffectPoints?
    get() = effectPoints

val VeldaDexViewState.selectedVeldaDexClass: Class<*>?
    get() = expandedVeldaDexClass

val VeldaDexViewState.hasKeyframes: Boolean
    get() = hasKeyPoints

/**
 * The copy stores isModified, which defaults to isEnabledFitReset.
 */
val VeldaDexViewState.isModified: Boolean
    get() = isEnabledFitReset

/**
 * framePosition reads the last-updated thumb position while initialPosition reads the current
 * video thumb position; for example, copy(currentVideoThumbPositionMs = 500) makes initialPosition
 * 500 and leaves framePosition as it was.
 */
val VeldaDexViewState.framePosition: Long
    get() = lastUpdatedThumbPositionMs

val VeldaDexViewState.initialPosition: Long
    get() = currentVideoThumbPositionMs

/**
 * Both this and isPositionChanged read shouldRefreshThumbs; in the copy, copy(isReloadRequired =
 * true) also makes isPositionChanged true unless that is given too.
 */
val VeldaDexViewState.isReloadRequired: Boolean
    get() = shouldRefreshThumbs

val VeldaDexViewState.isPositionChanged: Boolean
    get() = shouldRefreshThumbs

/**
 * isVisible defaults to isResumed in the copy and is the one stored.
 */
val VeldaDexViewState.isVisible: Boolean
    get() = isResumed

/**
 * Chain in the copy: expandedVeldaDexClass, selectedVeldaDexClass, veldaDexType; only veldaDexType
 * is passed to the constructor.
 */
val VeldaDexViewState.veldaDexType: Class<*>?
    get() = expandedVeldaDexClass

val VeldaDexViewState.thumbMap: Map<*, *>
    get() = veldaDexThumbMap

/**
 * Chain in the copy: lastUpdatedThumbPositionMs, framePosition, lastPositionMs, which is stored.
 */
val VeldaDexViewState.lastPositionMs: Long
    get() = lastUpdatedThumbPositionMs

/**
 * isInTransaction ends the isUserUpdating chain in the copy, so it overrides isUpdating and
 * isUserUpdating.
 */
val VeldaDexViewState.isInTransaction: Boolean
    get() = isUserUpdating

/**
 * Ends the veldaDexSettingsModelList chain in the copy; the cast leaves the elements unchecked, as
 * veldaDexSettings does.
 */
@Suppress("UNCHECKED_CAST")
val VeldaDexViewState.settingsList: List<VeldaDexSettingsModel>
    get() = veldaDexSettingsModelList as List<VeldaDexSettingsModel>

/**
 * infoMessageAction defaults to infoMessage in the copy and is the one stored.
 */
val VeldaDexViewState.infoMessageAction: InfoMessage?
    get() = infoMessage

/**
 * Reads the same field as currentPosition; in the copy this name is the one the constructor
 * receives.
 */
val VeldaDexViewState.seekPlayerPosition: Long
    get() = currentPositionMs

