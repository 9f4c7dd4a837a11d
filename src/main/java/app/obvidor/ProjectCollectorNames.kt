package app.obvidor

import com.pelnodor.luma.domain.entity.Effect
import com.pelnodor.luma.domain.entity.Project

/*
 * Names the frame-fit screen's project collector (ProjectCollector) uses for members of the view model and its state.
 */

/** The frame-fit keyframe helper, which takes the project's frame rate (as the other clip editors' helpers do). */
val VeldaDexViewModel.frameRateHolder get() = veldaDexEffects

fun VeldaDexViewModel.currentValue(): VeldaDexViewState = currentValue

/** The thumbnails are to be grabbed again (the state's shouldRefreshThumbs). */
val VeldaDexViewState.clearThumbs: Boolean get() = shouldRefreshThumbs

/**
 * A new clip is selected: the screen stays ([shouldOpenPreviousScreen] is the state's shouldBackFromGarvaTo), the
 * thumbnails are marked for reload and the keyframes are cleared (the state keeps only whether there are any; no
 * keyframe is selected in it).
 */
@Suppress("UNUSED_PARAMETER")
fun VeldaDexViewState.copy(
    shouldOpenPreviousScreen: Boolean,
    selectedKeyframe: Any?,
    clearThumbs: Boolean,
    keyframeList: List<Any?>,
): VeldaDexViewState =
    copy(shouldBackFromGarvaTo = shouldOpenPreviousScreen, shouldRefreshThumbs = clearThumbs, hasKeyPoints = keyframeList.isNotEmpty())

/** The project, its editable clips and the selected clip's transformation. */
fun VeldaDexViewState.copy(
    project: Project,
    mediaAssetList: List<*>,
    shouldOpenPreviousScreen: Boolean,
    selectedEffectState: Effect.Transformation,
): VeldaDexViewState =
    copy(project = project, mediaAssetList = mediaAssetList, shouldBackFromGarvaTo = shouldOpenPreviousScreen, transformation = selectedEffectState)

