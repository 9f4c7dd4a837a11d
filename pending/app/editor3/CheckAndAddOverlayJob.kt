package app.editor3

class CheckAndAddOverlayJob(private val editor: EditorViewModel) {
    suspend operator fun invoke() {
        // When the secondary video track check fails, no overlay title is added and the project is
        // left unchanged.
        if (!editor.checkSecondaryVideoTrack()) {
            return
        }
        editor.projectInteractor.transformProjectWithDefaults(transform = AddOverlayTitleJob(editor)::invoke)
    }
}
