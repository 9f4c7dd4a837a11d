package video

/** The player that StorylineCallback2 casts the view models' players to. */
typealias VideoPlayerImpl = player.VideoPlayer
