/*
 * Mirrors the external display's project flow into _project, ignoring null states.
 */
package app.player4

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn

private suspend fun PlayerViewModel.collectProjectFlow() {
        // Collect project state changes
        externalDisplayManager.projectFlow
            .flowOn(Dispatchers.Default)
            .collectLatest { projectState ->

                if (projectState == null) return@collectLatest
                // _project gets the result of deepCopy, not the emitted project object.
                val newProject = projectState.project.deepCopy()
                _project.value = newProject
            }
    }
