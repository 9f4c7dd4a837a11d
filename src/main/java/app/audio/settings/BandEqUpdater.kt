/*
 * Applies one edit from an N-band equalizer control to the entries in editor.bandAdapter.e, with
 * the edited field fixed by the mode given at construction. Callers use it as a two-argument
 * function. invoke casts the arguments and sends mode 0 to the enabled flag and mode 1 to the
 * filter type. Every other mode goes through updateBandValue to gain (2), frequency (3) or
 * bandwidth (anything else). Each update finds the stored entry by band number, puts a changed
 * copy in its place, then passes bandAdapter.e to onBandListChanged when that callback is set.
 */
package app.audio.settings

import app.util.replaceItem
import com.pelnodor.luma.domain.entity.filters.audio.model.BandEQ
import com.pelnodor.luma.domain.entity.filters.audio.model.BandEQType
import kotlin.jvm.internal.Lambda

/**
 * Обновлятор полос EQ
 */
class BandEqUpdater(
    private val editor: NBandEqView,
    private val mode: Int
) : Lambda<Any?>(2), kotlin.jvm.functions.Function2<Any?, Any?, Any?> {

    /**
     * Mode 0 or 1 reaching this method directly falls to the else branch and writes the value as
     * bandwidth.
     */
    fun updateBandValue(band: BandEQ,
        value: Float) {
        when (mode) {
            2 -> updateAllBandValues(band, value)
            3 -> updateBandFrequency(band, value)
            else -> updateBandWidth(band, value)
        }
    }

    /**
     * Argument types that don't fit the mode throw ClassCastException. A Number second argument
     * goes through toFloat, so Int or Double values work. Always returns Unit.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        when (mode) {
            0 -> updateBandEnabled(first as BandEQ, second as Boolean)
            1 -> updateBandType(first as BandEQ, second as BandEQType)
            else -> updateBandValue(first as BandEQ, (second as Number).toFloat())
        }
        return Unit
    }

    private fun updateBandEnabled(band: BandEQ,
        enabled: Boolean) {
        val editor: NBandEqView = this.editor
        val bands = editor.bandAdapter.e
        // The copy is made from the passed band, not the stored one, so its other fields replace
        // the stored ones. When no entry has that number, nothing changes and the callback is not
        // fired.
        val bandToReplace = bands.firstOrNull { it.number == band.number }
        if (bandToReplace != null) {
            editor.bandAdapter.e.replaceItem(bandToReplace, band.copy(isEnabled = enabled))
            editor.onBandListChanged?.invoke(editor.bandAdapter.e)
        }
    }

    private fun updateBandType(band: BandEQ,
        type: BandEQType) {
        val editor: NBandEqView = this.editor
        val bands = editor.bandAdapter.e
        val bandToReplace = bands.firstOrNull { it.number == band.number }
        if (bandToReplace != null) {
            editor.bandAdapter.e.replaceItem(bandToReplace, band.copy(eqType = type))
            editor.onBandListChanged?.invoke(editor.bandAdapter.e)
        }
    }

    private fun updateAllBandValues(band: BandEQ,
        value: Float) {
        val editor: NBandEqView = this.editor
        val bands = editor.bandAdapter.e
        val bandToReplace = bands.firstOrNull { it.number == band.number }
        if (bandToReplace != null) {
            editor.bandAdapter.e.replaceItem(bandToReplace, band.copy(gain = value))
            editor.onBandListChanged?.invoke(editor.bandAdapter.e)
        }
    }

    private fun updateBandFrequency(band: BandEQ,
        value: Float) {
        val editor: NBandEqView = this.editor
        val bands = editor.bandAdapter.e
        val bandToReplace = bands.firstOrNull { it.number == band.number }
        if (bandToReplace != null) {
            editor.bandAdapter.e.replaceItem(bandToReplace, band.copy(freq = value))
            editor.onBandListChanged?.invoke(editor.bandAdapter.e)
        }
    }

    private fun updateBandWidth(band: BandEQ,
        value: Float) {
        val editor: NBandEqView = this.editor
        val bands = editor.bandAdapter.e
        val bandToReplace = bands.firstOrNull { it.number == band.number }
        if (bandToReplace != null) {
            editor.bandAdapter.e.replaceItem(bandToReplace, band.copy(bandWidth = value))
            editor.onBandListChanged?.invoke(editor.bandAdapter.e)
        }
    }
}
