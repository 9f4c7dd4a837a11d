/*
 * Collects the interactor's project flow with a CacheMappingCollector built from the view model
 * and the caller's scope.
 */
package app.storyline

import app.sync.CacheMappingCollector
import kotlinx.coroutines.CoroutineScope

class ProjectCollectJob(private val viewModel: StoryLineViewModel) {

    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.projectInteractor.projectFlow.collect(CacheMappingCollector(viewModel, scope))
    }
}
