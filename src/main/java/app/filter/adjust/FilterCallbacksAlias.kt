package app.filter.adjust

/** The slider listeners name the filter settings adapter by the name of its callbacks. */
typealias FilterCallbacks = FilterSettingsAdapter

/** The filter tiles adapter under the name its holders and click listeners give it. */
typealias FilterAdapter = FilterListAdapter
