/*
 * Sealed open-or-closed dialog state; the opened case carries one FrameRateType and closed carries
 * nothing.
 */
package com.pelnodor.luma.domain.entity.project.duplicate

import com.pelnodor.luma.domain.entity.FrameRateType

sealed class ConfirmChangeFrameRateDialogState {
    data class Opened(val frameRate: FrameRateType) : ConfirmChangeFrameRateDialogState()

    object Closed : ConfirmChangeFrameRateDialogState()
}
