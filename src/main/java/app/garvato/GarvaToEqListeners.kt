package app.garvato

import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter.GraphicEQ

/** The user starts dragging the equalizer: the edit begins on the selected filter ([GraphicEqChangeHandler]). */
class EqUpdateStartListener(fragment: GarvaToFragment) : (GraphicEQ) -> Unit {
    private val handler = GraphicEqChangeHandler(fragment)

    override fun invoke(graphicEQ: GraphicEQ) {
        handler.invoke(graphicEQ)
    }
}

/** The user lets go of the equalizer: the filter transaction ends ([GraphicEqSaveHandler]). */
class EqUpdateStopListener(fragment: GarvaToFragment) : (GraphicEQ) -> Unit {
    private val handler = GraphicEqSaveHandler(fragment)

    override fun invoke(graphicEQ: GraphicEQ) {
        handler.invoke(graphicEQ)
    }
}

/** A band moved: the intermediate filter is applied ([GraphicEqUpdateHandler]). */
class EqBandListListener(fragment: GarvaToFragment) : (GraphicEQ) -> Unit {
    private val handler = GraphicEqUpdateHandler(fragment)

    override fun invoke(graphicEQ: GraphicEQ) {
        handler.invoke(graphicEQ)
    }
}
