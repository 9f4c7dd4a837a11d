package app.audio.filters2

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * After a filter was removed, opens the row at [selectIndex] (the same position, or the one before
 * when the last row went) and applies the clip's filters; launched as `l3.R0(scope, …,
 * DeselectAudioFilterJob(viewModel, selectIndex, null), 3)`.
 */
class DeselectAudioFilterJob(
    private val viewModel: AudioFiltersViewModel,
    private val selectIndex: Ref.IntRef,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        val models = viewModel.filterModels()
        val index = selectIndex.element
        if (index in models.indices && !models[index].audioFilter.isFilterExpanded) {
            viewModel.toggleFilterExpanded(models[index])
        }
        viewModel.applyChanges("AudioFiltersViewModel::deselectAudioFilter")
        return Unit
    }
}
