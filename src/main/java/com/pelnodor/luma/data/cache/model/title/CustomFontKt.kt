package com.pelnodor.luma.data.cache.model.title

import java.util.Locale

/**
 * Inserts a Header before each run of entries whose names start with the same uppercased first
 * letter. The list should already be sorted by name, because an unsorted list gets repeated
 * headers.
 */
fun MutableList<CustomFont>.addHeaders() {
    // This starts as an empty string, not null, so an entry with an empty name gets no header of
    // its own.
    var prevHeader: String? = ""

    // size is read on every pass because headers are inserted while iterating
    var i = 0
    while (i < size) {
        val header = get(i).name.take(1).uppercase(Locale.getDefault())

        if (prevHeader != header) {
            // After the insert, index i holds the new header, and its name equals prevHeader, so
            // the next pass moves on to the original entry without adding another header.
            add(i, CustomFont.Header(header))
            prevHeader = header
        }
        i++
    }
}
