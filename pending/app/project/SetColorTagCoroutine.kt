package app.project

import com.pelnodor.luma.domain.entity.project.color.ColorTagState

/**
 * Applies the given color tag state through the project interactor.
 */
internal suspend fun ProjectListViewModel.setColorTag(state: ColorTagState) {
    // Forwards the whole state unchanged.
    projectInteractor.setColorTag(state)
}
