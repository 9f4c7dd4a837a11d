/*
 * Models the entries of a font list as one sealed type with four kinds: a header holding only a
 * name, a user font backed by a URI string, a bundled font backed by a path, and a group of fonts.
 * The shared getters at the bottom let callers read a file name, typeface or URI without checking
 * the kind first.
 */
package com.pelnodor.luma.data.cache.model.title

import android.graphics.Typeface

sealed class CustomFont(
    open val name: String,
) {

    data class Header(override val name: String) : CustomFont(name)

    data class UserFont(
        override val name: String,
        val fileName: String,
        val uriStr: String,
        val typeface: Typeface
    ) : CustomFont(name)

    data class Font(
        override val name: String,
        val fileName: String,
        val path: String,
        val typeface: Typeface
    ) : CustomFont(name)

    data class FontGroup(
        override val name: String,
        val typeface: Typeface,
        val fontList: MutableList<Font>,
    ) : CustomFont(name) {
        /**
         * Declared outside the constructor, so this flag is ignored by `equals`, `hashCode` and
         * `copy`, and a copy starts collapsed.
         */
        var expanded: Boolean = false
    }


    /**
     * `Header` and `FontGroup` yield null here.
     */
    val fullFileName: String?
        get() = when (this) {
            is UserFont -> fileName
            is Font -> fileName

            else -> null
        }

    /**
     * Of the four kinds, only `Header` falls to `else`, so it is the only kind that yields null.
     */
    val typeFace: Typeface?
        get() = when (this) {
            is UserFont -> typeface
            is Font -> typeface
            is FontGroup -> typeface

            else -> null
        }

    val isUserFont: Boolean
        get() = this is UserFont

    val userFontUriStr: String?
        get() = (this as? UserFont)?.uriStr
}
