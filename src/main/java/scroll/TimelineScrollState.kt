package scroll

/** What the storyline's horizontal scroll is doing (StorylineCallback2 kind 5). */
sealed class TimelineScrollState

/** The timeline is moving; rendering pauses until it stops. */
object TimelineScrolling : TimelineScrollState()

/** The timeline stopped; the player seeks to the playhead unless [skipSeek]. */
data class TimelineScrollStopped(val skipSeek: Boolean = false) : TimelineScrollState()
