package app.player

import app.audio.settings.GraphicEqSettingsView
import app.storyline.StoryLineViewModel
import app.storyline.ViewState
import com.pelnodor.luma.domain.entity.filters.audio.model.GraphicBandEQ

/*
 * Names DistortionRingModBalanceListener calls: the EQ view's band list (its adapter's items), a band's number
 * (its id), the storyline's state update and its invested block time limit.
 */

val GraphicEqSettingsView.bandsHolder: app.audio.effects.GraphicEqAdapter get() = adapter

val GraphicBandEQ.number: Int get() = id

/** The storyline state shown. */
fun StoryLineViewModel.updateState(state: ViewState) = setViewState(state)

/** The state with [investedBlockTimeLimit] set (the field is not one of the state's copied fields). */
fun ViewState.copy(investedBlockTimeLimit: Int): ViewState = also { it.investedBlockTimeLimit = investedBlockTimeLimit }
