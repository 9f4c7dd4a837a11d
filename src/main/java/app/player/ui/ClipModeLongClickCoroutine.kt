package app.player.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The image preview's insert button long click (ActionLongClickListener 0): the add-clip window opens at the button in
 * the mode the storyline allows (the title preview's PlayerRenderCoroutine does the same). Behaviour not shown by any
 * caller: which clips the request carries; none are passed, so the mode follows the main track alone.
 */
class ClipModeLongClickCoroutine(private val fragment: ImagePreviewFragment, private val anchor: android.view.View) :
    suspend (CoroutineScope) -> Unit {
    @Suppress("UNUSED_PARAMETER")
    constructor(fragment: ImagePreviewFragment, anchor: android.view.View, continuation: kotlin.coroutines.Continuation<*>?) :
        this(fragment, anchor)

    override suspend fun invoke(scope: CoroutineScope) {
        val mode = fragment.panelViewModel.getInsertPermission(Pair(0, emptyList()))
        withContext(Dispatchers.Main) {
            fragment.imageAdapterDelegate.show(anchor, mode)
        }
    }
}
