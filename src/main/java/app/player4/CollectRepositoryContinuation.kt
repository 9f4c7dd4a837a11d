/*
 * Copies each import progress stage into the UI state for as long as the repository flow runs.
 */
package app.player4

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

internal suspend fun PlayerViewModel.collectRepository(): Unit = run {fileSystemRepo.importProgress.collectLatest { stage -> _uiState.update { state ->
            state.copy(importProgress = stage)
        }
    }
}
