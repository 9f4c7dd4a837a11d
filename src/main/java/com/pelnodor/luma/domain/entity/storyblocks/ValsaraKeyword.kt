package com.pelnodor.luma.domain.entity.storyblocks

/**
 * A search keyword of the stock library panel. valueDesktop and valueMobile are the terms sent to
 * the search; excludedKeywords are terms the search leaves out. isSelected is the chip state.
 */
data class ValsaraKeyword(
    val title: String,
    val valueMobile: String? = null,
    val valueDesktop: List<String> = emptyList(),
    val excludedKeywords: List<String> = emptyList(),
    @get:JvmName("getValsaraKeywordColor")
    val color: ValsaraKeywordColor = ValsaraKeywordColor.Default,
    val isSelected: Boolean = false,
)

/** The list with the selection of [keyword] (found by title) turned over; the others stay. */
fun List<ValsaraKeyword>.updateSelectionWith(keyword: ValsaraKeyword): List<ValsaraKeyword> =
    map { if (it.title == keyword.title) it.copy(isSelected = !it.isSelected) else it }

fun List<ValsaraKeyword>.getSelectedKeywords(): List<ValsaraKeyword> = filter { it.isSelected }

/** The keywords of a panel list (raw, from KeywordsState) with no chip selected. */
fun List<*>.clearKeywordsSelection(): List<ValsaraKeyword> =
    filterIsInstance<ValsaraKeyword>().map { it.copy(isSelected = false) }
