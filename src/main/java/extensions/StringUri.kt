package extensions

import java.net.URI

/** The string as a java.net.URI (the form the repositories keep clip and LUT addresses in). */
fun String.toUri(): URI = URI(this)
