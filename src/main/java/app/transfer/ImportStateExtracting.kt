package app.transfer

/**
 * The import dialog's archive extraction step (app.diagnostics.ImportStateHandler shows it): [current] of
 * [total] entries unpacked with [text] under the bar, or [finished] once the unpacking is over.
 */
data class ImportStateExtracting(
    val current: Long,
    val total: Long,
    val text: String,
    val finished: Boolean,
) : ImportDialogState()
