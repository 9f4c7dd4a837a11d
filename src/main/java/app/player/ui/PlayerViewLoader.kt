/*
 * Receives a pair of an Int and a MediaAsset list and asks panelViewModel for the AddClipMode that
 * matches it.
 */
package app.player.ui

import android.view.View
import app.addclip.AddClipMode
import kotlin.Pair
import com.pelnodor.luma.domain.entity.MediaAsset
import com.google.android.gms.internal.measurement.l3
import kotlinx.coroutines.Dispatchers

class PlayerViewLoader(private val owner: ImagePreviewFragment, private val rootView: View) : suspend (Pair<Int, List<MediaAsset>>) -> Unit {
    override suspend operator fun invoke(p1: Pair<Int, List<MediaAsset>>) {
        val currConfig: AddClipMode = owner.panelViewModel.getAddClipMode(p1)
        // The block that initialises the fragment's root view with that mode is handed to l3.x1
        // together with Dispatchers.Main.
        l3.x1(Dispatchers.Main) {
            owner.initRootView(rootView, currConfig)
        }
    }
}
