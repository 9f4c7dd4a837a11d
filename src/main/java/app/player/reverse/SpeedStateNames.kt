package app.player.reverse

import android.view.View
import android.widget.CompoundButton
import com.pelnodor.luma.widget.speed.SpeedSliderView
import kotlinx.coroutines.launch
import speed.ChangeSpeedCoroutine
import speed.EnablePitchCoroutine
import speed.SpeedViewModel
import speed.ViewState

/*
 * Names that SpeedFragment reads from the speed screen's view model and state, each handing on
 * to the field or member that holds it.
 */

/** The current state of the speed screen. */
fun SpeedViewModel.getState(): ViewState = SpeedViewModel.getViewState(this)

/** The project's frame rate (the view model's getZoom() reads projectFrameRate). */
val SpeedViewModel.frameRate: Float get() = getState().projectFrameRate

/* The names SpeedToggleCallback gives the state, the scope, the saves and the time format. */
@get:JvmName("stateOf") val SpeedViewModel.state: ViewState get() = getState()
val SpeedViewModel.scope get() = coroutineScope
suspend fun SpeedViewModel.changeSpeedControl() = ChangeSpeedCoroutine(this)()
suspend fun SpeedViewModel.changePitchControl() = EnablePitchCoroutine(this)()
fun SpeedViewModel.timeFormat(): Float = frameRate
val binding.ReverseDialogBinding.seek get() = ppProgress
val binding.ReverseDialogBinding.label get() = tvProgress
operator fun app.model.InfoMessage.component1(): String? = title
operator fun app.model.InfoMessage.component2(): String = message

/** Applies [speed] to the clip, keeping the pitch setting, and saves it (ChangeSpeedCoroutine). */
fun SpeedViewModel.setSpeed(speed: Float) {
    pendingSpeedChanges++
    applySpeed(getState().speedEffect.copy(speedFactor = speed))
    coroutineScope.launch { ChangeSpeedCoroutine(this@setSpeed)() }
}

/** Applies the pitch setting to the clip, keeping the speed, and saves it (EnablePitchCoroutine). */
fun SpeedViewModel.setPitchPreserved(preserved: Boolean) {
    applySpeed(getState().speedEffect.copy(isPitchEnabled = preserved))
    coroutineScope.launch { EnablePitchCoroutine(this@setPitchPreserved)() }
}

/** The reverse switch: reverses the clip or turns it back. */
fun SpeedViewModel.setReverse(reverse: Boolean) {
    onReverseToggled(reverse)
}

val ViewState.speed: Float get() = speedEffect.speedFactor
val ViewState.isReverse: Boolean get() = isReversedToggleState
val ViewState.isPitchPreserved: Boolean get() = speedEffect.isPitchEnabled
/** The reverse switch can be used while no reverse runs. */
val ViewState.isReverseEnabled: Boolean get() = !isReversing
/** The pitch switch can be used while no reverse runs. */
val ViewState.isPitchEnabled: Boolean get() = !isReversing
val ViewState.frameRate: Float get() = projectFrameRate

/** This state with only isReversing changed (mask: every other field kept). */
fun ViewState.copy(isReversing: Boolean): ViewState =
    ViewState.copy(this, false, null, 0L, null, false, 0f, null, isReversing, false, 0, false, 7679)

/** Extractors of the speed rows, reading a [ViewState]. */
object SpeedProperty : (Any?) -> Any? {
    override fun invoke(state: Any?): Any? = (state as ViewState).speed
}

object ReverseProperty : (Any?) -> Any? {
    override fun invoke(state: Any?): Any? = (state as ViewState).isReverse
}

object PitchProperty : (Any?) -> Any? {
    override fun invoke(state: Any?): Any? = (state as ViewState).isPitchPreserved
}

object ReverseEnabledProperty : (Any?) -> Any? {
    override fun invoke(state: Any?): Any? = (state as ViewState).isReverseEnabled
}

object PitchEnabledProperty : (Any?) -> Any? {
    override fun invoke(state: Any?): Any? = (state as ViewState).isPitchEnabled
}

object FrameRateProperty : (Any?) -> Any? {
    override fun invoke(state: Any?): Any? = (state as ViewState).frameRate
}

/** The slider's speed (its [SpeedSliderView.speed]) as SpeedToggleCallback sets it. */
fun SpeedSliderView.setSpeed(value: Float) { speed = value }

/** The frame-rate mark of the speed slider (write-only: setMarkVisible). */
var SpeedSliderView.markVisible: Boolean
    get() = false
    set(value) = setMarkVisible(value)

/**
 * Listener of a switch row (a CompoundButton): gets the checked state each tap leaves; a check set from the state
 * (SpeedToggleCallback 7 and its speed-effect kind) is not reported back.
 */
var View.onChanged: ((Boolean) -> Unit)?
    get() = null
    set(value) {
        setOnClickListener(value?.let { listener -> View.OnClickListener { listener((it as CompoundButton).isChecked) } })
    }
