package app.fontpicker

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/*
 * The font picker's launch blocks (the Java view model and popup start them); each runs the package's
 * suspend function of the same name. The continuation argument is the launch's (null from the callers).
 */

/** The view model's first load of the font list ([loadFontList]). */
class FontListLoader(
    private val viewModel: FontPickerViewModel,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadFontList()
}

/** The popup's collection of its view model while its lifecycle owner is started ([observeLifecycleState]). */
class ObserveLifecycleState(
    private val popup: FontPickerPopup,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = popup.observeLifecycleState()
}

/** The lifecycle owner the popup's anchor view sits in (FontPickerPopup.lifecycleOwnerOf), or null. */
fun FontPickerPopup.viewLifecycleOwnerOrNull(): androidx.lifecycle.LifecycleOwner? = FontPickerPopup.lifecycleOwnerOf(this)

/** Starts the popup's three collectors ([FontPickerStartCollecting]) and suspends while they run. */
@Suppress("UNCHECKED_CAST")
suspend fun FontPickerPopup.startCollecting() {
    kotlinx.coroutines.coroutineScope {
        launch(block = FontPickerStartCollecting(this@startCollecting, null) as suspend CoroutineScope.() -> Unit)
    }
}
