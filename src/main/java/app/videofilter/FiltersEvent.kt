package app.videofilter

/** An event of the video filters screen: a new filter list ([OnNewVideoFilterList]) or a [SimpleEvent]. */
abstract class FiltersEvent
