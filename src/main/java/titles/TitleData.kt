package titles

/**
 * Reads the name of a font file (TrueType/OpenType, or the first font of a collection) carried in a
 * title package, so DocumentStorage.copyFiles can tell a font payload (whose name one of the title's
 * text runs uses) from an image. [parse] reads [bytes]; [title] is then the font's PostScript name
 * (name id 6), or its full name (id 4) or family (id 1) when that is missing. Anything that is not a
 * font leaves [title] null (or throws from [parse]; the caller ignores that).
 */
class TitleData {
    var bytes: ByteArray = ByteArray(0)
    var title: String? = null
        private set

    fun parse() {
        val data = bytes
        var fontStart = 0
        // A collection ('ttcf') lists its fonts' offsets; the first one is read.
        if (data.size >= 16 && tag(data, 0) == "ttcf") fontStart = u32(data, 12).toInt()
        val numTables = u16(data, fontStart + 4)
        var nameOffset = -1
        for (i in 0 until numTables) {
            val record = fontStart + 12 + i * 16
            if (tag(data, record) == "name") {
                nameOffset = u32(data, record + 8).toInt()
                break
            }
        }
        if (nameOffset < 0) return
        val count = u16(data, nameOffset + 2)
        val stringsStart = nameOffset + u16(data, nameOffset + 4)
        val names = HashMap<Int, String>()
        for (i in 0 until count) {
            val record = nameOffset + 6 + i * 12
            val platformId = u16(data, record)
            val nameId = u16(data, record + 6)
            val length = u16(data, record + 8)
            val start = stringsStart + u16(data, record + 10)
            if (start + length > data.size) continue
            val text = when (platformId) {
                // Unicode and Windows names are UTF-16BE; Macintosh names are single-byte.
                0, 3 -> String(data, start, length, Charsets.UTF_16BE)
                1 -> String(data, start, length, Charsets.ISO_8859_1)
                else -> continue
            }
            // Windows/Unicode names win over Macintosh ones for the same id.
            if (platformId != 1 || nameId !in names) names[nameId] = text
        }
        title = names[6] ?: names[4] ?: names[1]
    }

    private fun u16(data: ByteArray, at: Int): Int =
        ((data[at].toInt() and 0xFF) shl 8) or (data[at + 1].toInt() and 0xFF)

    private fun u32(data: ByteArray, at: Int): Long =
        (u16(data, at).toLong() shl 16) or u16(data, at + 2).toLong()

    private fun tag(data: ByteArray, at: Int): String = String(data, at, 4, Charsets.ISO_8859_1)

    // members app.files.LocalFileManager's copyFiles calls
    /** The font file's bytes. */
    var data: ByteArray
        get() = bytes
        set(value) { bytes = value }

    /** Reads the font's name ([parse]). */
    fun decode() = parse()

    /** The font's name read by [decode]. */
    val fileName: String? get() = title
}
