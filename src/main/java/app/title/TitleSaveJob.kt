/*
 * Coroutine body that saves a preset under a new name, acting on the tab shown in the view state.
 * Tab ordinal 0 replaces the preset file at idx, ordinal 1 renames the preset at idx.
 */
package app.title

class TitleSaveJob(
    private val viewModel: TitleEditorViewModel,
    private val idx: Int,
    private val newName: String
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** As the Java caller launches it, with the coroutine's completion (unused) last. */
    constructor(viewModel: TitleEditorViewModel, idx: Int, newName: String, completion: kotlin.coroutines.Continuation<*>?) : this(viewModel, idx, newName)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) { run() }

    suspend fun run() {
        val state = viewModel.stateOf()
        // Any other tab ordinal makes the job do nothing.
        when (state.titleAssetsTab.ordinal) {
            0 -> viewModel.titlesInteractor.replacePresetFile(idx, newName)
            1 -> viewModel.titlesInteractor.renamePreset(idx, newName)
            else -> Unit
        }
    }
}
