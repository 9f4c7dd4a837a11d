/*
 * Regenerates shader codes, maps them to pairs and syncs them as filters on the IO dispatcher,
 * replacing existing ones. Once the sync call returns, the syncing flag is cleared and a
 * FiltersSynced event is sent.
 */
package app.project

import app.shader2.createShaderCodes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProjectStateRefresher(private val viewModel: ProjectViewModel) {

    suspend operator fun invoke() {
        viewModel.shaderCodeMapper.toPairs(viewModel.shaderCodeCreator.createShaderCodes()).let {
            withContext(Dispatchers.IO) {
                viewModel.projectInteractor.syncFilters(
                    shaderCodeList = it,
                    replaceExisting = true,
                    onComplete = { viewModel.onFiltersSynced() }
                )
            }
        }
        viewModel.state = viewModel.state.copy(isSyncingFilters = false)
        viewModel.sendEvent(ProjectListEvent.FiltersSynced)
    }
}
