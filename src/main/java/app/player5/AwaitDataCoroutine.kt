package app.player5

/**
 * Only refreshes audio routing; nothing is returned or awaited beyond that call.
 */
internal suspend fun TransitionPreviewFragment.awaitData() {
    projectViewModel.updateAudioRouting()
}

/** [awaitData] as the block TransitionPreviewClickListener 0 launches (the decompiled launch's trailing continuation is unused). */
class AwaitDataCoroutine(private val fragment: TransitionPreviewFragment) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    constructor(fragment: TransitionPreviewFragment, @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?) : this(fragment)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = fragment.awaitData()
}
