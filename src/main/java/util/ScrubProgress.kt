package util

/** The correction one scrub's ticks share (StorylineCallback2 kind 26; PlayHeadAdvancer's timelineState). */
typealias ScrubProgress = references.FlowEmitter
