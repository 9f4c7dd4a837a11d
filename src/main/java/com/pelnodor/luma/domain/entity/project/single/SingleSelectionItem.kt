/*
 * Selectable option with an id of any type and a mutable selected flag.
 */
package com.pelnodor.luma.domain.entity.project.single

data class SingleSelectionItem(
    val id: Any,
    val title: String,
    var isSelected: Boolean = false
)
