package app.sync

/** A path as it goes into Dropbox's JSON argument header: non-ASCII characters escaped (\uXXXX), as DropboxRemote's upload does. */
fun String.utf8Argument(): String = asSequence().joinToString("") { char ->
    if (char.code < 0x80) char.toString() else "\\u%04x".format(char.code)
}
