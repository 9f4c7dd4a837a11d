package app.titles

/** Held by TitleBoxView beside its rotate/scale detectors; nothing reads it (behaviour not shown by any caller). */
class TitleBoxGestureHandler(private val view: TitleBoxView)
