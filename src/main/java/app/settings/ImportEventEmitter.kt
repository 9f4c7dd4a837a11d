package app.settings

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/** Events of the import service: the import ended, and the ids of the presets it added. */
class ImportEventEmitter(private val items: TitleEventChannelEmitter = TitleEventChannelEmitter()) {
    sealed class Event {
        object StopImport : Event()
    }

    private val events = MutableSharedFlow<Event>(extraBufferCapacity = 16)

    fun asFlow(): Flow<Event> = events.asSharedFlow()

    /** Called from the import job's completion handler, which can't suspend. */
    fun emitStopImport() {
        events.tryEmit(Event.StopImport)
    }

    /** An import event (a file of some type was imported, …) for the screens that collect the app's import events. */
    suspend fun emitItem(value: app.transfer.TitleEvent) = items.channel.emit(value)
}
