/*
 * Publishes an Unavailable status on the repository's network status flow.
 */
package app.media3

import com.pelnodor.luma.domain.entity.gallery.NetworkStatus

suspend fun handleNetworkUnavailable(repo: TemplateRepository) {
    repo.networkStatusFlow.emit(NetworkStatus.Unavailable)
}
