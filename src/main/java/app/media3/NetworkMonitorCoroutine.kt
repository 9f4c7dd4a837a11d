package app.media3

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import com.pelnodor.luma.domain.entity.gallery.NetworkStatus
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlin.coroutines.Continuation

/**
 * The body of TemplateRepository's connectivity flow (callbackFlow): sends the current status, then
 * Available or Unavailable as the connectivity manager reports networks, and unregisters its
 * callback when the flow is closed.
 */
class NetworkMonitorCoroutine(
    private val owner: TemplateRepository,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : Function2<ProducerScope<NetworkStatus>, Continuation<Unit>, Any?> {

    override fun invoke(scope: ProducerScope<NetworkStatus>, continuation: Continuation<Unit>): Any? {
        val body: suspend ProducerScope<NetworkStatus>.() -> Unit = { monitor(this) }
        @Suppress("UNCHECKED_CAST")
        return (body as Function2<ProducerScope<NetworkStatus>, Continuation<Unit>, Any?>).invoke(scope, continuation)
    }

    private suspend fun monitor(scope: ProducerScope<NetworkStatus>) {
        val manager: ConnectivityManager = owner.connectivityManager
        val callback = object : ConnectivityManager.NetworkCallback() {
            private val networks = mutableSetOf<Network>()

            override fun onAvailable(network: Network) {
                synchronized(networks) { networks.add(network) }
                scope.trySend(NetworkStatus.Available)
            }

            override fun onLost(network: Network) {
                val none = synchronized(networks) {
                    networks.remove(network)
                    networks.isEmpty()
                }
                if (none) scope.trySend(NetworkStatus.Unavailable)
            }

            override fun onUnavailable() {
                scope.trySend(NetworkStatus.Unavailable)
            }
        }
        // Without any network no callback comes at all, so the flow starts from the current state.
        scope.trySend(if (manager.activeNetwork != null) NetworkStatus.Available else NetworkStatus.Unavailable)
        val request = NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build()
        manager.registerNetworkCallback(request, callback)
        scope.awaitClose { manager.unregisterNetworkCallback(callback) }
    }
}
