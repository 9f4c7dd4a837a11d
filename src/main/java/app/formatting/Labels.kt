package app.formatting

/** This text for the HTML info lines: its spaces become no-break space entities, so it is not wrapped inside. */
fun String.formatLabel(): String = replace(" ", "&#160;")
