package app.obvidor

import kotlinx.coroutines.flow.FlowCollector

/** Stores each external-media setting ProjectFlowSubscriber observes on the frame-fit view model. */
class ExternalMediaCollector(private val viewModel: VeldaDexViewModel) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        viewModel.isExternalMediaEnabled = value
    }
}
