/*
 * Sealed open-or-closed dialog state; the opened case needs both a project name and a
 * FrameRateType, while the closed singleton holds neither.
 */
package com.pelnodor.luma.domain.entity.project.duplicate

import com.pelnodor.luma.domain.entity.FrameRateType

sealed class ChangeFrameRateCompletedDialogState {
    data class Opened(
        val projectName: String,
        val frameRate: FrameRateType,
    ) : ChangeFrameRateCompletedDialogState()

    object Closed : ChangeFrameRateCompletedDialogState()
}
