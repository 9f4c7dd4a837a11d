package observers

import app.settings.FlowSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * The app's message channel (app.di.ObserverFactory index 2; ObserverProvider 4 hands it on as the
 * emitting side, 5 as the collected side): the editor's view model emits its InfoMessages into it
 * and MainActivity's view model collects them (messagesFlow) and shows each. A shared flow without
 * replay, so a message reaches only the collectors active when it is emitted.
 */
open class ValueEmitter : FlowSource, FlowCollector<Any?> {
    private val channel = MutableSharedFlow<Any?>()

    override suspend fun emit(value: Any?) {
        channel.emit(value)
    }

    override fun asFlow(): Flow<Any?> = channel.asSharedFlow()
}
