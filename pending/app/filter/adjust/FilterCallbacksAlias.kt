package app.filter.adjust

/** The slider listeners name the filter settings adapter by the name of its callbacks. */
typealias FilterCallbacks = FilterSettingsAdapter
