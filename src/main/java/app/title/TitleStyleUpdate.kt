/*
 * Coroutine body that stores a new style, built from the selected layer's style with the given
 * text, through the titles interactor. It does nothing when no layer is selected.
 */
package app.title

class TitleStyleUpdate(
    private val viewModel: TitleEditorViewModel,
    private val text: String,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** As the Java caller launches it, with the coroutine's completion (unused) last. */
    constructor(viewModel: TitleEditorViewModel, text: String, completion: kotlin.coroutines.Continuation<*>?) : this(viewModel, text)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) { run() }

    suspend fun run() {
        val selected = viewModel.stateOf().selectedLayer
        if (selected != null) {
            val updated = selected.style.createNew(text)
            viewModel.titlesInteractor.insertStyle(updated)
        }
    }
}
