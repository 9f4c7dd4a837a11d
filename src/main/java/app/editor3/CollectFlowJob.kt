/*
 * Feeds each emitted project into a CacheMappingCollector tied to the given scope and editor,
 * suspending while collection lasts.
 */
package app.editor3

import app.sync.CacheMappingCollector
import kotlinx.coroutines.CoroutineScope

class CollectFlowJob(val editor: EditorViewModel) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        editor.projectInteractor.projectFlow.collect(CacheMappingCollector(8, coroutineScope, editor))
    }
}
