package app.extensions

import androidx.documentfile.provider.DocumentFile

/** The extension of the document's name (after its last dot), or null when it has none. */
fun DocumentFile.extensionOf(): String? = name?.substringAfterLast('.', "")?.takeIf { it.isNotEmpty() }
