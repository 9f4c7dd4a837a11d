package app.player3

import com.pelnodor.luma.ui.screens.player.PlayerFragment
import kotlinx.coroutines.CoroutineScope

/**
 * The insert button's long click (ControlLongClickListener 0, on the main dispatcher): the add-clip window opens at the
 * button in the mode the storyline allows (as VeldaDexRunner shows it, and as the title preview's PlayerRenderCoroutine
 * works the mode out with StoryLineViewModel.getInsertPermission). Behaviour not shown by any caller: which clips the
 * request carries; none are passed, so the mode follows the main track alone.
 */
class PlayerViewSync(private val fragment: PlayerFragment, private val anchor: android.view.View) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNUSED_PARAMETER")
    constructor(fragment: PlayerFragment, anchor: android.view.View, continuation: kotlin.coroutines.Continuation<*>?) : this(fragment, anchor)

    override suspend fun invoke(scope: CoroutineScope) {
        val mode = fragment.trackEditorViewModel.getInsertPermission(Pair(0, emptyList()))
        fragment.addClipModeWindow.show(anchor, mode)
    }
}
