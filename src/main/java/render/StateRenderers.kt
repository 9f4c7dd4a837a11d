package render

import app.viewmodel.DiffDispatcher
import app.viewmodel.DiffRule

/** A state field selector, the consumer of its value and the diff strategy that decides when it runs. */
typealias StateBinding = DiffRule

/** The bindings of one state, run by [DiffDispatcher.dispatch] against the last state seen. */
typealias StateRenderers = DiffDispatcher
