package app.settings

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/** Events of the import service: the import ended, and the ids of the presets it added. */
class ImportEventEmitter(private val items: TitleEventChannelEmitter = TitleEventChannelEmitter()) {
    sealed class Event {
        object StopImport : Event()
        data class ImportedMotionEffects(val ids: List<*>) : Event()
        data class ImportedVideoEffects(val ids: List<*>) : Event()
        data class ImportedAudioEffects(val ids: List<*>) : Event()
        data class ImportedLuts(val ids: List<*>) : Event()
    }

    private val events = MutableSharedFlow<Event>(extraBufferCapacity = 16)

    fun asFlow(): Flow<Event> = events.asSharedFlow()

    /** Called from the import job's completion handler, which can't suspend. */
    fun emitStopImport() {
        events.tryEmit(Event.StopImport)
    }

    suspend fun emitImportedMotionEffects(ids: List<*>) = events.emit(Event.ImportedMotionEffects(ids))

    /** The imported user video filters also go to the filters pane (ImportBundleRequest, FilterUpdateCollector). */
    suspend fun emitImportedVideoEffects(ids: List<*>) {
        events.emit(Event.ImportedVideoEffects(ids))
        emitItem(app.transfer.ImportBundleRequest(ids.filterIsInstance<com.pelnodor.luma.domain.entity.filters.video.VideoFilter>()))
    }

    suspend fun emitImportedAudioEffects(ids: List<*>) = events.emit(Event.ImportedAudioEffects(ids))

    /** The imported LUTs' URIs also go to the filters pane in one batch (ImportSettingsRequest, FilterUpdateCollector). */
    suspend fun emitImportedLuts(ids: List<*>) {
        events.emit(Event.ImportedLuts(ids))
        emitItem(app.transfer.ImportSettingsRequest(ids, isLastBatch = true, skipSelection = false))
    }

    /** An import event (a file of some type was imported, …) for the screens that collect the app's import events. */
    suspend fun emitItem(item: app.transfer.TitleEvent) = items.channel.emit(item)
}
