package app.videofilter

/**
 * Values of the video filters screen that VideoFilterViewState has no field for, under the names
 * VideoFiltersFragment binds: the thumbnail error (null: none), the complexity points, whether
 * thumbnails are loading, whether the user presets can be edited (the add button; the first-commit state has no field that hides it), the selected preset tile (-1:
 * none), the user preset menu to show (null: none), the player's filter previews and whether the filters are to be reset. copy() carries
 * them to the new state.
 */
data class VideoFilterViewStateExtras(
    val thumbsError: Any? = null,
    val complexityPoints: List<*> = emptyList<Any>(),
    val isThumbsLoading: Boolean = false,
    val isUserPresetsEditable: Boolean = true,
    val selectedPresetPosition: Int = -1,
    val userPresetMenu: Any? = null,
    val filterPreviews: Any? = null,
    val isResetRequired: Boolean = false,
) {
    companion object {
        @JvmField
        val NONE = VideoFilterViewStateExtras()
    }
}

val VideoFilterViewState.thumbsError: Any? get() = extras.thumbsError
val VideoFilterViewState.complexityPoints: List<*> get() = extras.complexityPoints
val VideoFilterViewState.isThumbsLoading: Boolean get() = extras.isThumbsLoading
val VideoFilterViewState.isUserPresetsEditable: Boolean get() = extras.isUserPresetsEditable
val VideoFilterViewState.selectedPresetPosition: Int get() = extras.selectedPresetPosition
val VideoFilterViewState.userPresetMenu: Any? get() = extras.userPresetMenu
val VideoFilterViewState.filterPreviews: Any? get() = extras.filterPreviews
val VideoFilterViewState.isResetRequired: Boolean get() = extras.isResetRequired
