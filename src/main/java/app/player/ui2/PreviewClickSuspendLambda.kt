package app.player.ui2

import kotlinx.coroutines.CoroutineScope

/**
 * The title preview's click action 0 (ButtonClickListener 0, launched in the fragment's scope). Behaviour not shown by
 * any caller: it is the image preview's action 0 on the title preview (app.player.ui.PlayerStateSuspendAction: the
 * player's tracks are refreshed), done the same way.
 */
class PreviewClickSuspendLambda(private val fragment: TitlePreviewFragment) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNUSED_PARAMETER")
    constructor(fragment: TitlePreviewFragment, continuation: kotlin.coroutines.Continuation<*>?) : this(fragment)

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.previewViewModel.refreshTracks()
    }
}
