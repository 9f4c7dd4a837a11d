package app.editor3

class LaunchTitleJob(private val editor: EditorViewModel) {
    suspend operator fun invoke() {
        // A null result from AddTitleJob means no title could be inserted.
        editor.projectInteractor.transformProjectWithDefaults(transform = AddTitleJob(editor)::invoke)
    }
}
