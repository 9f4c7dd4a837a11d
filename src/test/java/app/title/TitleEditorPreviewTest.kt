package app.title

import android.os.SystemClock
import android.view.MotionEvent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.garvato.ClipEditorSteps
import app.garvato.GarvaToFragment
import app.titlepopup.LayerOrderPopupView
import app.titles.TitleSettingsFragment
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.LumaTrack
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.title.TitleLayer
import com.pelnodor.luma.start.AppProcessTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The title editor's preview: the clip editor opened on a title clip (a tap on it in the storyline, behind the licence
 * check) draws the clip's layers into the title bitmap at the size the player sends; a text layer is added through
 * the title settings' add-layer button and its Text choice (the app's placeholder text), then a Shape (the Rectangle).
 */
@RunWith(AppProcessTestRunner::class)
class TitleEditorPreviewTest {

    private fun waitFor(what: String, check: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!check()) {
            assertTrue("timed out: $what", System.currentTimeMillis() < deadline)
            ClipEditorSteps.settle(100)
        }
    }

    @Test
    fun theTappedTitleClipAndAnAddedTextLayerAreDrawnInThePreview() {
        val layer = TitleLayer.TitleTextLayer(text = "Hello")
        val title = ClipEditorSteps.title(2, 4000).let { it.copy(titleModel = it.titleModel.copy(titleLayers = listOf(layer))) }
        val (_, screen) = ClipEditorSteps.openClipEditor(listOf(LumaTrack(level = 0, assetList = listOf(ClipEditorSteps.title(1, 0), title))))
        val settings = (screen as GarvaToFragment).childFragmentManager.fragments.filterIsInstance<TitleSettingsFragment>().single()
        val player = screen.childFragmentManager.fragments.filterIsInstance<com.pelnodor.luma.ui.screens.player.PlayerFragment>().single()
        fun drawn(viewModel: TitleEditorViewModel) = viewModel.titleEditorRenderer.layers.map { (it as image.decode.CachedLayer).layer }

        // The device lays the player's title view out (Robolectric gives views no size): the player's title editor model
        // renders at the project's size (the longer side 1920).
        (player.binding as app.ui.binding.FragmentPlayerBinding).titleView.layout(0, 0, 640, 360)
        val preview = player.titleEditorViewModel
        waitFor("clip drawn") { preview.getCurrentValue().titleBitmap != null && drawn(preview).isNotEmpty() }
        assertEquals(2, preview.getCurrentValue().mediaAsset.id)
        assertEquals(listOf(layer.id), drawn(preview).map { it.id })
        assertEquals(1920, preview.getCurrentValue().titleBitmap!!.width)
        assertEquals(preview.renderSize.value.height, preview.getCurrentValue().titleBitmap!!.height)

        // The add-layer button and its Text choice: the title settings' model holds the clip's layer and the new one.
        val settingsModel = settings.viewModel as TitleEditorViewModel
        // One title editor model (the activity's) for the player, the clip editor and its title settings: the size the
        // player sends is the settings' size.
        assertSame(preview, settingsModel)
        assertSame(preview, screen.titleEditorViewModel)
        waitFor("settings layers") { drawn(settingsModel).size == 1 }
        settings.requireView().findViewById<android.view.View>(R.id.ivAddTitleLayer).performClick()
        ClipEditorSteps.settle(200)
        settings.shapeSelector.value.findViewById<TextView>(R.id.btn_text).performClick()
        waitFor("text layer added") { drawn(settingsModel).size == 2 }
        assertTrue(drawn(settingsModel).all { it is TitleLayer.TitleTextLayer })
        assertEquals(2, settingsModel.getCurrentValue().mediaAsset.id)
        // The selector's choices add the app's default layers to the clip: the placeholder text centred, the Rectangle.
        fun stored() = settingsModel.getCurrentValue().mediaAsset.titleModel.titleLayers
        val text = stored().last() as TitleLayer.TitleTextLayer
        assertEquals(listOf("Your Text Here", "Centered"), listOf(text.text, text.horizontalAlignment.name))
        settings.requireView().findViewById<android.view.View>(R.id.ivAddTitleLayer).performClick()
        ClipEditorSteps.settle(200)
        settings.shapeSelector.value.findViewById<TextView>(R.id.btn_shape).performClick()
        waitFor("shape layer added") { stored().size == 3 }
        assertTrue((stored().last() as TitleLayer.TitleShapeLayer).titleShape.path.elements.isNotEmpty())
    }

    /**
     * A project opened from the project list, its title clip tapped: on the default screen the layer's row, the
     * add-layer button and its Text choice, then the layer order button and its Back are touched where they are shown;
     * the text layer is added and sent back, as stored (the pane stacked its nine buttons over its lists, which lay
     * below the screen; the clip editor's tooltip anchor lay over the whole pane and took every touch; the add-layer
     * and order popups were 0 px wide).
     */
    @Test
    fun theRowAndTheAddLayerAndOrderButtonsTouchedOnTheScreenAddAndMoveALayer() {
        val title = ClipEditorSteps.title(2, 4000).let { it.copy(titleModel = it.titleModel.copy(titleLayers = listOf(TitleLayer.TitleTextLayer(text = "Hello")))) }
        val (activity, screen) = ClipEditorSteps.openClipEditor(listOf(LumaTrack(level = 0, assetList = listOf(ClipEditorSteps.title(1, 0), title))), byHand = false)
        val settings = (screen as GarvaToFragment).childFragmentManager.fragments.filterIsInstance<TitleSettingsFragment>().single()
        val viewModel = settings.viewModel as TitleEditorViewModel
        fun stored() = (ClipEditorSteps.project(activity).trackList.flatMap { it.assetList }.single { it.id == 2 } as MediaAsset.Title)
            .titleModel.titleLayers.map { (it as TitleLayer.TitleTextLayer).text }
        val rows = settings.requireView().findViewById<RecyclerView>(R.id.rvTitleLayers)
        waitFor("layer row") { rows.findViewHolderForAdapterPosition(0) != null }
        ClipEditorSteps.touch((rows.findViewHolderForAdapterPosition(0) as TitleLayerViewHolder).binding.icon)
        waitFor("layer selected") { viewModel.getCurrentValue().selectedLayer != null }

        ClipEditorSteps.touch(settings.requireView().findViewById(R.id.ivAddTitleLayer))
        ClipEditorSteps.touch(settings.shapeSelector.value.findViewById(R.id.btn_text))
        waitFor("text layer stored") { stored().size == 2 }
        ClipEditorSteps.touch(screen.requireView().findViewById(R.id.btnLayerOrder))
        val order = settings.layerOrderPopup.value as LayerOrderPopupView
        ClipEditorSteps.touch(order.findViewById(R.id.btn_back))
        // A touch outside closes the popup, which stores the order.
        order.rootView.dispatchTouchEvent(MotionEvent.obtain(0L, SystemClock.uptimeMillis(), MotionEvent.ACTION_OUTSIDE, -10f, -10f, 0))
        waitFor("order stored") { stored().first() != "Hello" }
        assertEquals(listOf("Your Text Here", "Hello"), stored())
    }
}
