/*
 * Builds the shape library list for the selected shape layer. It reads the first emission of the
 * shapes repository, puts a section header first, then adds one TitleShapeItem per shape and
 * publishes the list as titleAssetsList in the view state.
 */
package app.title

import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.title.TitleLayer
import com.pelnodor.luma.domain.entity.title.TitleStyle
import kotlinx.coroutines.flow.first

class ShapeLibraryLoader(
    private val viewModel: TitleEditorViewModel,
) {
    suspend fun run() {
        val selected = viewModel.stateOf().selectedLayer
        if (selected == null || selected !is TitleLayer.TitleShapeLayer) return

        val shapes = viewModel.titlesInteractor.shapesRepo.getShapes().first()

        // State is read again after the suspending fetch, and this later snapshot is the one
        // copied, so its other fields reflect changes made during the wait.
        val screenState = viewModel.stateOf()
        val items       = ArrayList<GraphicItem>()

        /* header */
        items += SectionItem(
            viewModel.resourceRepo.getString(R.string.titles_shapes_library__default_section),
            R.drawable.ic_preset_shape
        )

        /* shapes */
        items += shapes.map { family ->

            /* keep existing style but reset scaleAttributes */
            val style = viewModel.currentValue.selectedLayer?.style?.copy(
                scaleAttributes = TitleStyle.ScaleAttributes()
            )

            // With no style on the selected layer the shape keeps its own style; otherwise the
            // preview keeps the current style, but with default scale attributes.
            if (style == null)
                TitleShapeItem(selected.copy(titleShape = family))
            else
                TitleShapeItem(selected.copy(titleShape = family, style = style))
        }

        viewModel.setViewState(
            screenState.copy(titleAssetsList = items)
        )
    }
}
