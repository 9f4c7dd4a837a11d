/*
 * Holds a title, progress and file name, defaulting to empty and zero.
 */
package com.pelnodor.luma.domain.entity.project.optimize

data class OptimizeProgressDialogState(
    val title: String = "",
    val progress: Int = 0,
    val fileName: String = ""
)
