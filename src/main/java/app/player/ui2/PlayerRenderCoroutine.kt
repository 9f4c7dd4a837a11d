package app.player.ui2

import android.view.View
import app.addclip.AddClipMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Resolves the add-clip mode for a media and info pair and shows the add-clip menu anchored to
 * preMsg.
 */
class PlayerRenderCoroutine(internal val handle: TitlePreviewFragment, private val preMsg: View) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The decompiled long-click listener's call (owner, anchor view, continuation). */
    @Suppress("UNUSED_PARAMETER")
    constructor(handle: TitlePreviewFragment, preMsg: View, continuation: kotlin.coroutines.Continuation<*>?) : this(handle, preMsg)

    suspend fun render(value: Pair<MediaState, InfoState>)
    {
        // The mode is resolved on the caller's context before switching to the main thread.
        val addClipMode: AddClipMode = handle.getProjectViewModel().resolveAddClipMode(value)
        // The result is shown on the main thread
        withContext(Dispatchers.Main) {
            handle.showAddClipMenu(preMsg, addClipMode)
        }
    }

    /**
     * Launched by the insert button's long click (ActionLongClickListener 1). Behaviour not shown by any caller: which
     * clips the request carries; none are passed, so the mode follows the main track alone (as PlayerViewSync).
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = render(Pair(0, emptyList()))
}
