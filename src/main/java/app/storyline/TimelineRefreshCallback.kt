package app.storyline

/** Told when a storyline timeline refresh has finished (StoryLineViewModel.refreshTimeline, on the IO thread). */
fun interface TimelineRefreshCallback {
    fun onTimelineRefreshed()
}
