package app.settings

import kotlinx.coroutines.flow.FlowCollector

/** The editor's error and message emitters (FlowCollectors of any event, as the view model factory hands them over). */
typealias EventEmitter = FlowCollector<Any?>
