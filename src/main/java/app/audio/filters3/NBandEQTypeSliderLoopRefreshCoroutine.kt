package app.audio.filters3

import com.pelnodor.luma.widget.filters.NBandEQTypeSliderView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Launches a separate step-down coroutine every 250 ms while touching.
 */
private suspend fun NBandEQTypeSliderLoopRefreshCoroutine(nBandEqTypeSliderView: NBandEQTypeSliderView) {
    nBandEqTypeSliderView.apply {
        while (touching) {
            NBandEQTypeSliderView.Companion.getUiScopeOf(this@apply).launch { NBandEQStepDownCoroutine(nBandEqTypeSliderView, null).invoke(this, null) }
            delay(250)
        }
    }
}
