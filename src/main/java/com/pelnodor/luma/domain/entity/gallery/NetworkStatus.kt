/*
 * Whether the network has been checked and, if so, whether it is reachable.
 */
package com.pelnodor.luma.domain.entity.gallery

sealed class NetworkStatus {
    /** Not checked yet. */
    data object UnInitialized : NetworkStatus()
    data object Available : NetworkStatus()
    data object Unavailable : NetworkStatus()
}
