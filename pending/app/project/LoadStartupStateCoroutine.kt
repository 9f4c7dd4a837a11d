package app.project

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * Combines the projects with the sorting and search settings and applies every combination to the project list.
 */
internal suspend fun ProjectListViewModel.loadStartupState() {
    // Emits once all four flows have a value, then again whenever any changes; each settings read
    // runs on IO.
    combine(
        projectInteractor.observeSettings(),
        projectInteractor.settingsStore.settingsSource.getSettingsFlow().map { it.projectFilter.sorting }.flowOn(Dispatchers.IO),
        projectInteractor.settingsStore.settingsSource.getSettingsFlow().map { it.projectFilter.sortDirectionMode }.flowOn(Dispatchers.IO),
        projectInteractor.settingsStore.settingsSource.getSettingsFlow().map { it.projectFilter.searchQuery }.flowOn(Dispatchers.IO)
    ) { item1, item2, item3, item4 ->
        ContentData.Dispatcher(item1, item2, item3, item4)
    }.collect {
        // Every combination rebuilds the list.
        updateProjects(it.projects, it.silent, it.writeToSettings)
    }

}
