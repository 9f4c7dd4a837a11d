/*
 * Applies each non-null emitted style to every shape item in the asset list, but only while the
 * shape tab is open; items of other types keep their place unchanged.
 */
package app.title

import com.pelnodor.luma.domain.entity.title.TitleStyle
import kotlinx.coroutines.flow.FlowCollector

class TitleStyleCollector(
    private val viewModel: TitleEditorViewModel
) : FlowCollector<TitleStyle?> {

    override suspend fun emit(value: TitleStyle?) {
        value?.let {
            if (viewModel.currentValue.titleAssetsTab == TitleTab.TitleShape) {
                viewModel.setViewState(
                    viewModel.currentValue.copy(
                        titleAssetsList = viewModel.currentValue.titleAssetsList.map { item ->
                            if (item is TitleShapeItem) {
                                // Each shape gets the emitted style with default ScaleAttributes
                                // in place of the emitted ones.
                                val style =
                                    value.copy(scaleAttributes = TitleStyle.ScaleAttributes())
                                TitleShapeItem(
                                    item.shapeLayer.copy(style = style)
                                )
                            } else item
                        }
                    )
                )
            }
        }
    }
}
