/*
 * Runs ButtonSizeJob for steps 0 to 4 with the selection flag. collectLatest cancels a step that
 * is still running when the next value arrives.
 */
package app.ui.garvato

import com.pelnodor.luma.ui.custom.garvato.button.LabeledButtonView
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onEach

suspend fun ButtonStateCoroutine(sel:Boolean, view2: LabeledButtonView) {

    // Emits 0..4 with a short pause before each value
    val numbers = (0L..4L).asFlow().onEach { DelayCoroutine() }

    numbers.collectLatest { a ->
        ButtonSizeJob(sel, view2, null).invoke(a, null)
    }
}
