package app.player4

import com.pelnodor.luma.domain.entity.MediaAsset
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/** What the player's cleanup asks of it (ProjectFlowCollect). */
sealed class CleanupState {
    class UpdatePlayerAssets(val clips: List<MediaAsset>, val projectId: Long, val isAutoBuild: Boolean) : CleanupState()
    class UpdatePlayerAssetState(val mediaAsset: MediaAsset) : CleanupState()
    class Stop(val logMessage: String) : CleanupState()
}

/**
 * The player's cleanup requests and its multiple-layout flag (ProjectFlowCollect collects the requests,
 * SaveMixerStateWith/WithoutDb read the flag).
 */
class PlayerCleanupRepo {
    private val tasks = MutableSharedFlow<CleanupState>(extraBufferCapacity = 16)
    private val layoutState = MutableStateFlow(false)

    val cleanupTask: Flow<CleanupState> get() = tasks
    val multipleLayoutState: Flow<Boolean> get() = layoutState

    suspend fun post(state: CleanupState) = tasks.emit(state)

    fun setMultipleLayout(value: Boolean) { layoutState.value = value }
}
