package app.util

/** A debounced action: takes the id a call is for (see app.ext.debounce). */
typealias Debouncer = (Long) -> Unit
