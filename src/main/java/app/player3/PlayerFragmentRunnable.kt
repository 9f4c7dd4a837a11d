package app.player3

/**
 * The player fragment's posted runnable (PlayerViewUpdater: 1 and 2 reset the frame fit view after
 * a cropping or size-and-position drag) under the name PlayerCallback uses.
 */
typealias PlayerFragmentRunnable = PlayerViewUpdater
