package app.tooltip

import com.pelnodor.luma.domain.entity.project.info.InfoButtonState

/** The Kotlin copy of the tooltip [ViewState] (the player view updater replaces its info button state). */
fun ViewState.copy(
    shouldShowTooltip: Boolean = this.shouldShowTooltip,
    hasSelectedProject: Boolean = this.hasSelectedProject,
    hasProjectWithAssets: Boolean = this.hasProjectWithAssets,
    infoButtonState: InfoButtonState = this.infoButtonState,
): ViewState = ViewState(shouldShowTooltip, hasSelectedProject, hasProjectWithAssets, infoButtonState)
