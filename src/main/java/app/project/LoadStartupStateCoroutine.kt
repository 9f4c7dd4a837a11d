package app.project

import app.media3.SettingsStore
import com.pelnodor.luma.domain.entity.Project
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn

/**
 * Combines the projects with the sorting and search settings and applies every combination to the project list.
 */
@Suppress("UNCHECKED_CAST")
internal suspend fun ProjectViewModel.loadStartupState() {
    val settingsStore = projectInfoInteractor.projectSettingsRepository as SettingsStore
    // Emits once all four flows have a value, then again whenever any changes; each settings read
    // runs on IO.
    combine(
        newProjectInteractor.observeProjects(),
        settingsStore.sortingTypeFlow().flowOn(Dispatchers.IO),
        settingsStore.sortingDirectionFlow().flowOn(Dispatchers.IO),
        searchQueryFlow,
        AudioFiltersFragment(this, null) as suspend (List<Project>, Int, Int, String) -> Pair<List<Project>, Boolean>
    ).collect {
        // Every combination rebuilds the list.
        updateProjects(it.first, it.second)
    }

}
