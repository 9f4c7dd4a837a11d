package com.pelnodor.luma.domain.entity.viewsort

// Preferences store these enums by ordinal; an ordinal with no constant reads as null (callers use their default).

fun getViewSortDirectionType(ordinal: Int): ViewSortDirectionType? = ViewSortDirectionType.entries.getOrNull(ordinal)

fun getViewSortFieldType(ordinal: Int): ViewSortFieldType? = ViewSortFieldType.entries.getOrNull(ordinal)

fun getViewTypeDirectionType(ordinal: Int): ViewTypeDirectionType? = ViewTypeDirectionType.entries.getOrNull(ordinal)

/** The stock library display order stored by ordinal; an ordinal with no constant reads as null. */
fun Int.toStoryblocksDisplay(): StoryblocksDisplay? = StoryblocksDisplay.entries.getOrNull(this)
