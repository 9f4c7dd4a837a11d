/*
 * Waits for the first billing value and reports it through onRestoreResult, then opens the
 * no-restore-purchases dialog only when that value is false.
 */
package app.gallery

import com.pelnodor.luma.domain.entity.storyblocks.NoRestorePurchasesDialogState
import kotlinx.coroutines.flow.first
import app.media3.StoryblocksRepository

context(viewModel: GalleryViewModel)
suspend fun restorePurchasesCheck() {
    val restored = (viewModel.storyblocksRepository as StoryblocksRepository).billingFlow.first()
    viewModel.onRestoreResult(restored)
    if (!restored) {
        viewModel.setViewState {
            copy(
                noRestorePurchasesDialogState =
                NoRestorePurchasesDialogState.Opened
            )
        }
    }
}
