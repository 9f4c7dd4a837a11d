package app.player.ui

import android.view.View
import app.addclip.AddClipMode
import bl.k_2
import com.google.android.gms.internal.measurement.l3
import kotlinx.coroutines.Dispatchers

class PlayerViewLoader(private val owner: ImagePreviewFragment, private val rootView: View) : suspend (k_2) -> Unit {
    /**
     * The add clip mode is worked out in the calling context, and the root view is then set up on
     * the main dispatcher, since views must be touched on the main thread.
     */
    override suspend operator fun invoke(p1: k_2) {
        val currConfig: AddClipMode = owner.panelViewModel.getAddClipMode(p1)
        l3.x1(Dispatchers.Main) {
            owner.initRootView(rootView, currConfig)
        }
    }
}
