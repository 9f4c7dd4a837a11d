/*
 * Before collecting, UnInitialized is published. Failures of the connectivity flow go to
 * handleNetworkUnavailable, and the upstream runs on the IO dispatcher.
 */
package app.media3

import com.pelnodor.luma.domain.entity.gallery.NetworkStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

/**
 * Resets the network status to uninitialized and then collects the connectivity flow.
 */
internal class InitializeNetworkStatus(
    private val owner: TemplateRepository
) {
    suspend operator fun invoke() {
        // Emitting first lets collectors of networkStatusFlow see the reset before any
        // connectivity value. The collect below suspends until the flow ends.
        owner.networkStatusFlow.emit(NetworkStatus.UnInitialized)
        (owner.connectivityFlow as Flow<NetworkStatus>).catch { handleNetworkUnavailable(owner) }
            .flowOn(kotlinx.coroutines.Dispatchers.IO)
            .collect(ProjectUiUpdater(owner, 0))
    }
}
