package channels

import app.settings.ThrowableChannelEmitter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The storyline view model's error emitter (StorylineViewModelProvider hands it over as the
 * EventCollector): its errors go into the app's error channel ([ThrowableChannelEmitter],
 * ObserverFactory 1), which MainActivity's view model collects and shows. A refused duplicate goes
 * in as an IllegalStateException naming it. The non-suspending calls emit in [scope].
 */
class ErrorEventEmitter(
    private val errors: ThrowableChannelEmitter,
    private val scope: CoroutineScope,
) : EventCollector {

    override fun emitError(throwable: Throwable) {
        scope.launch { errors.emit(throwable) }
    }

    override fun emitDuplicateNotAllowed() {
        emitError(IllegalStateException("Duplicate not allowed"))
    }
}
