package app.editor3

class LaunchTransitionJob(private val editor: EditorViewModel) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** As the Java caller launches it, with the coroutine's completion (unused) last. */
    constructor(editor: EditorViewModel, completion: kotlin.coroutines.Continuation<*>?) : this(editor)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) { invoke() }

    suspend operator fun invoke() {
        // The project is changed only through ApplyTransitionJob, which may return null.
        editor.projectInteractor.transformProjectWithDefaults(transform = ApplyTransitionJob(editor)::invoke)
    }
}
