package app.player3

import android.graphics.Bitmap
import com.pelnodor.luma.ui.screens.player.PlayerFragment
import app.exportimport.saveSnapshot
import kotlin.jvm.internal.Lambda

/**
 * The renderer view's one-shot capture callback (RendererTextureView.setTransform, handed the bitmap by
 * RenderHandler message 3). Kind 8 (PlayerFragmentCallback 27, the stub switched on): the project's frame, captured
 * with the shorter side at 1080, becomes the stub's thumbnail, which the else branch there clears. Kind 9
 * (FragmentCallback 5, GetPlayerSnapshot): the frame at the project's resolution is saved as the snapshot.
 */
class PlayerCallback2(val fragment: PlayerFragment, val kind: Int) : Lambda<Unit>(1), (Bitmap) -> Unit {

    override fun invoke(bitmap: Bitmap) {
        when (kind) {
            // The snapshot (GetPlayerSnapshot): stored by the export view model in the settings' format.
            9 -> fragment.exportViewModel.saveSnapshot(bitmap)
            else -> fragment.viewModel.setThumbnail(bitmap)
        }
    }
}
