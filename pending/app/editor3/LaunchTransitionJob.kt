package app.editor3

class LaunchTransitionJob(private val editor: EditorViewModel) {
    suspend operator fun invoke() {
        // The project is changed only through ApplyTransitionJob, which may return null.
        editor.projectInteractor.transformProjectWithDefaults(transform = ApplyTransitionJob(editor)::invoke)
    }
}
