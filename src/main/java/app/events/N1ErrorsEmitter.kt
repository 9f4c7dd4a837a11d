package app.events

import kotlinx.coroutines.flow.FlowCollector

/** The collector the frame-fit view model reports its errors to (ComponentFactory passes a FlowCollector). */
typealias N1ErrorsEmitter = FlowCollector<Any?>
