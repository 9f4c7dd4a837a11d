package app.editor

import app.editor3.EditorViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The editor's sync GalleryListHandler launches on the editor's scope after each new gallery list. Behaviour not
 * shown by any caller: no first-commit file holds its body, so it ends at once.
 */
class EditorSyncTask(val viewModel: EditorViewModel, completion: Continuation<*>?) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? = Unit
}
