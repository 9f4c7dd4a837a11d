package app.muxer

/** The voice-over take's muxer as StorylineCallback3 names it: the build's FileMuxer. */
typealias AudioMuxer = app.media.muxer.FileMuxer
