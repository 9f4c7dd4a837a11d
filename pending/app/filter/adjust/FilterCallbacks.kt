package app.filter.adjust

/** The settings adapter under the name the slider listeners give their callbacks. */
typealias FilterCallbacks = FilterSettingsAdapter
