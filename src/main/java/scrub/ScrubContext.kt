package scrub

import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

/** The context a forward scrub's ticks run in (StorylineCallback2 kind 26; rewind runs on Dispatchers.IO). */
@Suppress("FunctionName")
fun ScrubContext(): CoroutineContext = Dispatchers.Default
