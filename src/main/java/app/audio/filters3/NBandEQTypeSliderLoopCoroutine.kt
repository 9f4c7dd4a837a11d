package app.audio.filters3

import com.pelnodor.luma.widget.filters.NBandEQTypeSliderView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Launches a separate step-up coroutine every 250 ms while touching, so steps run independently of
 * this loop.
 */
private suspend fun NBandEQTypeSliderLoopCoroutine(nBandEqTypeSliderView: NBandEQTypeSliderView) {
    nBandEqTypeSliderView.apply {
        while (touching) {
            NBandEQTypeSliderView.Companion.getUiScopeOf(this@apply).launch { NBandEQStepUpCoroutine(nBandEqTypeSliderView, null).invoke(this, null) }
            delay(250)
        }
    }
}
