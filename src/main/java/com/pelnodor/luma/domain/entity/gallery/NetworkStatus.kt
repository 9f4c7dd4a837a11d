package com.pelnodor.luma.domain.entity.gallery

sealed class NetworkStatus {
    /** Not checked yet. */
    object UnInitialized : NetworkStatus()
    object Available : NetworkStatus()
    object Unavailable : NetworkStatus()
}
