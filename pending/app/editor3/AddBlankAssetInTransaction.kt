package app.editor3

/**
 * Runs AddBlankAsset inside transformProjectWithDefaults, which gets null when no slot was found.
 */
internal suspend fun addBlankAssetInTransaction(editor: EditorViewModel) {
    editor.projectInteractor.transformProjectWithDefaults { project ->
        AddBlankAsset(editor = editor, currentProject = project)
    }
}
