/*
 * Builds view state from a pair through the trim view model, then applies that state to the view.
 */
package app.editor2

import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BindViewLambda(private val fragment: VideoPreviewFragment, private val view: View) : suspend (Pair<*, *>) -> Unit {

    override suspend operator fun invoke(it: Pair<*, *>) {
        val state = fragment.trimViewModel.createState(it)
        // Applying the state touches the View, so it runs on the main dispatcher.
        withContext(Dispatchers.Main) {
            ApplyViewConfigAction(fragment, view, state, null).invokeSuspend(Unit)
        }
    }
}
