package video

/** Parameters of a seek from the storyline (StorylineCallback2 kind 5); the callers pass none. */
class SeekParams
