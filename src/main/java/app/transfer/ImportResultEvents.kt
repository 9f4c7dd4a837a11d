package app.transfer

// The names under which the import service's dispatchers (ImportSettingsDispatcher, ImportBundleDispatcher,
// ImportMediaDispatcher) build the import events the panes collect.

/** The imported LUTs' URIs, for the video filters pane (FilterUpdateCollector). */
typealias VeldaDexFragment = ImportSettingsRequest

/** The imported user video filters, for the video filters pane (FilterUpdateCollector). */
typealias DistortionDelayListener = ImportBundleRequest

/** The imported user audio filters, for the audio filters pane (RemoveDeletedFiltersCollector). */
typealias BandPassBandwidthListener = AudioPreset
