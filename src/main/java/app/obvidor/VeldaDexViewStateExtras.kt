package app.obvidor

import com.pelnodor.luma.domain.entity.veldadex.VeldaDex

/** The state once the screen has its presets and view states: loading ends. */
fun VeldaDexViewState.copy(isInitialized: Boolean): VeldaDexViewState = copy(isLoading = !isInitialized)

/** True while the fit being applied is one of the user's saved presets. */
val VeldaDexViewState.isUserVeldaDex: Boolean
    get() = transactionVeldaDex is VeldaDex.UserFilter

/** The section of the settings list that is open. */
val app.model.transform.VeldaDexSettingsModel.isSelected: Boolean
    get() = isExpanded

/** The section's fit has keyframes on the clip. */
val app.model.transform.VeldaDexSettingsModel.hasKeyframes: Boolean
    get() = hasKeyPoints

/** The blend mode an entry of the blend mode list stands for. */
val app.project.sorting.SingleSelectionItem.value: Any?
    get() = item

/** The same entry, selected or not. */
fun app.project.sorting.SingleSelectionItem.copy(isSelected: Boolean): app.project.sorting.SingleSelectionItem =
    app.project.sorting.SingleSelectionItem.copy(this, isSelected)

/** The id of the clip this view state belongs to. */
val app.model.transform.TransformationState.mediaAssetId: Int
    get() = assetId

/** The frame fits the settings rows hold now, one per kind. */
val VeldaDexViewState.appliedFrameFits: List<VeldaDex>
    get() = veldaDexSettings.map { it.veldaDex }
