/*
 * A sealed hierarchy of font entries: fonts found by a file path, user fonts found by a URI
 * string, and named groups of entries.
 */
package com.pelnodor.luma.domain.entity.title

sealed class CustomFontModel(
    open val name: String
) {
    data class FontModel(
        override val name: String,
        val fileName: String,
        val path: String
    ) : CustomFontModel(name)

    data class UserFontModel(
        override val name: String,
        val fileName: String,
        val uriStr: String
    ) : CustomFontModel(name)

    /**
     * The group passes dirName up as its name, and fontList may hold further groups, so the
     * entries form a tree.
     */
    data class FontGroupModel(
        val dirName: String,
        val fontList: List<CustomFontModel>
    ) : CustomFontModel(dirName)
}
