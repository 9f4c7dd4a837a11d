package app.player

import app.audio.settings.GraphicEqSettingsView
import app.util.replaceItem
import com.pelnodor.luma.domain.entity.filters.audio.model.GraphicBandEQ
import kotlin.jvm.internal.Lambda

/**
 * Two-argument callback of the graphic EQ settings, chosen by [kind]: 4 is the adapter's gain
 * change (band, gain), handled like BandEqUpdater's gain mode for the n-band EQ: the band with the
 * same id gets the new gain and the view's band-list listener gets the adapter's list.
 */
class CallbackAdapter(private val target: Any, private val kind: Int) :
    Lambda<Any?>(2), kotlin.jvm.functions.Function2<Any?, Any?, Any?> {

    override fun invoke(first: Any?, second: Any?): Any? {
        val view = target as GraphicEqSettingsView
        val band = first as GraphicBandEQ
        val gain = (second as Number).toFloat()
        @Suppress("UNCHECKED_CAST")
        val bands = view.adapter.items as MutableList<GraphicBandEQ>
        val bandToReplace = bands.firstOrNull { it.id == band.id }
        if (bandToReplace != null) {
            bands.replaceItem(bandToReplace, band.copy(gain = gain))
            view.onBandListChanged?.invoke(bands)
        }
        return Unit
    }
}
