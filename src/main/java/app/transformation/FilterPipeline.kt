package app.transformation

/** EffectMapper's name for the transformation mapper (ComponentFactory names it app.filters.FilterPipeline). */
typealias FilterPipeline = app.filters.FilterPipeline
