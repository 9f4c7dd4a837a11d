package app.player.ui

import kotlinx.coroutines.CoroutineScope

class PlayerStateSuspendAction(private val owner: ImagePreviewFragment) : suspend (CoroutineScope) -> Unit {
    /** The decompiled click listener's call (the coroutine body's constructor shape: owner, continuation). */
    @Suppress("UNUSED_PARAMETER")
    constructor(owner: ImagePreviewFragment, continuation: kotlin.coroutines.Continuation<*>?) : this(owner)

    /**
     * Each run refreshes the player view model in the given scope.
     */
    override suspend operator fun invoke(p1: CoroutineScope) {
        owner.playerViewModel.refresh()
    }
}
