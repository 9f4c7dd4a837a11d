package titleeditor

import app.title.TitleEditorViewModel
import com.pelnodor.luma.domain.entity.title.TitleLayer

/** The shadow colour picked on the colour picker: the changed layers are saved to the title. */
class ShadowColorCallback(val viewModel: TitleEditorViewModel) : (List<TitleLayer>) -> Unit {
    override fun invoke(layers: List<TitleLayer>) {
        viewModel.updateLayers(layers)
    }
}

/** The face colour picked on the colour picker: the changed layers are saved to the title. */
class FaceColorCallback(val viewModel: TitleEditorViewModel) : (List<TitleLayer>) -> Unit {
    override fun invoke(layers: List<TitleLayer>) {
        viewModel.updateLayers(layers)
    }
}

/** The edge colour picked on the colour picker: the changed layers are saved to the title. */
class EdgeColorCallback(val viewModel: TitleEditorViewModel) : (List<TitleLayer>) -> Unit {
    override fun invoke(layers: List<TitleLayer>) {
        viewModel.updateLayers(layers)
    }
}
