package markers

/** player4 PlayerViewModel's marker mapper slot: the same injected mapper as editor2's (app.mapping.MarkerModelMapper). */
typealias MarkerModelMapper = app.mapping.MarkerModelMapper
