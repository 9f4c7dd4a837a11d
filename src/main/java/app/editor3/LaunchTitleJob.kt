package app.editor3

class LaunchTitleJob(private val editor: EditorViewModel) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** As the Java caller launches it, with the coroutine's completion (unused) last. */
    constructor(editor: EditorViewModel, completion: kotlin.coroutines.Continuation<*>?) : this(editor)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) { invoke() }

    suspend operator fun invoke() {
        // A null result from AddTitleJob means no title could be inserted.
        editor.projectInteractor.transformProjectWithDefaults(transform = AddTitleJob(editor)::invoke)
    }
}
