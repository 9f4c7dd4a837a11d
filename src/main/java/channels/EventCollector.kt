package channels

/**
 * Where the storyline view model reports errors (StorylineViewModelProvider passes it; the view
 * model names it ErrorEventEmitter).
 */
interface EventCollector {
    /** A failure of one of the view model's coroutines. */
    fun emitError(throwable: Throwable)

    /** A paste or insert that would put the same clip in twice. */
    fun emitDuplicateNotAllowed()
}
