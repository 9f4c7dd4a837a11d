/*
 * Routes a tap on an audio filter row to one of the adapter's callbacks, chosen by the action code
 * fixed at construction. Codes 0 to 3 pass the item itself to the setting, toggle, filter-click or
 * reset callback. Every other code rewrites the duckingType of the item's Configuration filter and
 * sends the result to onSwitchChanged. A null callback makes the click do nothing.
 */
package app.audio.effects

import android.view.View
import app.audio.effects2.AudioFilterSettingsModel
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter
import com.pelnodor.luma.domain.entity.filters.audio.model.DuckingType

class FilterItemClickListener(
    private val presenter: AudioSettingsAdapter,
    private val item: AudioFilterSettingsModel,
    private val action: Int,
) : View.OnClickListener {

    /**
     * This secondary constructor takes the item first and only reorders the arguments for the
     * primary constructor.
     */
    constructor(item: AudioFilterSettingsModel, presenter: AudioSettingsAdapter, action: Int) :
        this(presenter, item, action)

    override fun onClick(v: View?) {
        // The action code selects the adapter callback; 4, 5 and the rest set the ducking mode.
        when (action) {
            0 -> {
                presenter.onAudioSettingClick?.invoke(item)
            }

            1 -> {
                presenter.onAudioToggle?.invoke(item)
            }

            2 -> {
                presenter.onAudioFilterClick?.invoke(item)
            }

            3 -> {
                // The reset callback gets the inverse of the item's current isEnabled, so an
                // enabled item reports false.
                presenter.onAudioReset?.invoke(item, !item.isEnabled)
            }

            4 -> {
                // Codes 4, 5 and every unlisted code cast to Configuration and throw
                // ClassCastException for any other filter type.
                val configuration = (item.audioFilter as AudioFilter.Configuration).copy(
                    duckingType = DuckingType.None
                )
                presenter.onSwitchChanged?.invoke(configuration)
            }

            5 -> {
                val configuration = (item.audioFilter as AudioFilter.Configuration).copy(
                    duckingType = DuckingType.Auto
                )
                presenter.onSwitchChanged?.invoke(configuration)
            }

            else -> {
                // Any code outside 0 to 5, for example 6 or -1, selects Master.
                val configuration = (item.audioFilter as AudioFilter.Configuration).copy(
                    duckingType = DuckingType.Master
                )
                presenter.onSwitchChanged?.invoke(configuration)
            }
        }
    }
}
