/*
 * Holds available and in-use source lists and a closed flag; by default both are empty and it is
 * closed.
 */
package com.pelnodor.luma.domain.entity.exportimport.editsource

data class EditSourceState(
    val availableItems: List<EditSourceItem> = emptyList(),
    val inUseItems: List<EditSourceItem> = emptyList(),
    val isClosed: Boolean = true
)
