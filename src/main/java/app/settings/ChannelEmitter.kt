package app.settings

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * One-off events (errors) from a view model to its screen: a shared flow without replay, so a value
 * reaches only the collectors active when it is emitted.
 */
class ChannelEmitter : FlowSource, FlowCollector<Any?> {
    private val channel = MutableSharedFlow<Any?>()

    override suspend fun emit(value: Any?) {
        channel.emit(value)
    }

    suspend fun send(value: Any?) {
        channel.emit(value)
    }

    override fun asFlow(): Flow<Any?> = channel.asSharedFlow()

    /** The events, as [asFlow] (the project list's import events observe them by this name). */
    fun observe(): Flow<Any?> = asFlow()
}
