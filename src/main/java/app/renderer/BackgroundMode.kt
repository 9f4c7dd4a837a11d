package app.renderer

/** How the player's background is drawn behind the clips (PlaybackInitCoroutine sets it transparent). */
enum class BackgroundMode { Transparent }
