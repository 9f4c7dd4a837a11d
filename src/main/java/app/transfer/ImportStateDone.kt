package app.transfer

/** The import dialog's state when no import runs (the first state, and the one after an import ends). */
object ImportStateDone : ImportDialogState()
