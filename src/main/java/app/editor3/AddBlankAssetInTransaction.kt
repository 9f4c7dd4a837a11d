/*
 * Runs AddBlankAsset on the project through transformProjectWithDefaults. It does this both as a
 * suspend function and as a class that a coroutine launch can take as its block.
 */
package app.editor3

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal suspend fun addBlankAssetInTransaction(editor: EditorViewModel) {
    editor.projectInteractor.transformProjectWithDefaults { project ->
        AddBlankAsset(editor = editor, currentProject = project)
    }
}

/**
 * [addBlankAssetInTransaction] as the launch block StorylineCallback (case 1) builds:
 * `new AddBlankAssetInTransaction(editor, null)`.
 */
class AddBlankAssetInTransaction(
    private val editor: EditorViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is ignored, so invoking this does the same work as calling
     * addBlankAssetInTransaction directly.
     */
    override suspend fun invoke(scope: CoroutineScope) = addBlankAssetInTransaction(editor)
}
