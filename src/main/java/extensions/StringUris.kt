package extensions

import java.net.URI

/** The uri string as a java.net.URI (MediaStorageManager.deleteSources deletes each source by it). */
fun String.toJavaUri(): URI = URI(this)
