/*
 * Runs ExtractorUpdateJob for each extractor type update; a newer update cancels the unfinished
 * job.
 */
package app.player4

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn

suspend fun CoroutineScope.ViewModelFlowCoroutine(viewModel: PlayerViewModel) {
    viewModel.extractorTypeMapper.updates.flowOn(Dispatchers.IO).collectLatest {
        ExtractorUpdateJob(viewModel, it)
    }
}
