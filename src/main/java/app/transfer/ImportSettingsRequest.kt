package app.transfer

/**
 * The LUT files an import added (ImportSettingsDispatcher, in one batch), for the filters pane: [lutUris] are their
 * URIs; on the last batch the pane stores them and, unless [skipSelection], puts the last one on the clip.
 */
data class ImportSettingsRequest(val lutUris: List<*>, val isLastBatch: Boolean = true, val skipSelection: Boolean = false) : TitleEvent()
