package app.obvidor

/**
 * What loading a video clip for the player asks of it; StartAssetProxyRendering (the clip needs its
 * proxy rendered first) is the one kind the player screen's handlers act on.
 */
abstract class VideoLoadResult
