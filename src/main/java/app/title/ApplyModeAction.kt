package app.title

class ApplyModeAction(
    private val viewModel: TitleEditorViewModel,
    private val targetId: Int
) : Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<Unit>, Any?> {

    suspend fun execute() {
        // The delete call depends on the tab that is open now, not on the kind of asset.
        when (viewModel.currentValue.titleAssetsTab) {
            TitleTab.TitlePreset -> viewModel.titlesInteractor.deleteFileForTitle(targetId)
            TitleTab.TitleStyle -> viewModel.titlesInteractor.deleteStoredFile(targetId)
            else -> Unit // No-op for other tabs
        }
    }

    /** As DialogClickListener builds it for launch: the last argument is the (unused) completion. */
    constructor(
        viewModel: TitleEditorViewModel,
        targetId: Int,
        @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    ) : this(viewModel, targetId)

    /** The launch block: runs [execute] in the caller's coroutine. */
    override fun invoke(scope: kotlinx.coroutines.CoroutineScope, continuation: kotlin.coroutines.Continuation<Unit>): Any? {
        val body: suspend () -> Unit = { execute() }
        @Suppress("UNCHECKED_CAST")
        return (body as Function1<kotlin.coroutines.Continuation<Unit>, Any?>).invoke(continuation)
    }
}
