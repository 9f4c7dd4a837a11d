package app.exportimport

import com.pelnodor.luma.domain.entity.viewsort.ViewTypeDirectionType

/**
 * Updates the view-type sort direction.
 *
 * Delegates to [ImportSortingInteractor.updateViewTypeSortDirection]
 * with the current import type and the new [ViewTypeDirectionType].
 */
internal class ViewTypeSortUpdate(
    private val viewModel: ImportViewModel,
    private val directionType: ViewTypeDirectionType,
) {
    suspend fun run() {
        // No dispatcher switch happens here, so this runs on the caller's context, unlike the
        // field-type sort update.
        viewModel.sortingInteractor.updateViewTypeSortDirection(
            viewModel.getImportType(),
            directionType,
        )
    }
}
