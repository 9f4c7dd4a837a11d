package app.editor3

class CheckAndAddOverlayJob(private val editor: EditorViewModel) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** As the Java caller launches it, with the coroutine's completion (unused) last. */
    constructor(editor: EditorViewModel, completion: kotlin.coroutines.Continuation<*>?) : this(editor)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) { invoke() }

    suspend operator fun invoke() {
        // When the secondary video track check fails, no overlay title is added and the project is
        // left unchanged.
        if (!editor.checkSecondaryVideoTrack()) {
            return
        }
        editor.projectInteractor.transformProjectWithDefaults(transform = AddOverlayTitleJob(editor)::invoke)
    }
}
