/*
 * Waits 100 ms, then enables the button animation unless cancelled while waiting.
 */
package app.ui.garvato

import com.pelnodor.luma.ui.custom.garvato.button.LabeledButtonView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive

suspend fun CoroutineScope.AnimationEnableCoroutine(view2: LabeledButtonView) {
    delay(100)
    ensureActive()
    view2.setAnimationEnabled(true)
}
