package app.title

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.garvato.ClipEditorSteps
import app.garvato.GarvaToFragment
import app.titles.TitleSettingsFragment
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.LumaTrack
import com.pelnodor.luma.domain.entity.title.TitleLayer
import com.pelnodor.luma.start.AppProcessTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The title settings' layer rows: a row shows its layer's settings only while the layer is selected (the row's
 * expandable layout, TitleLayerViewHolder's setExpanded(isSelected)); the other rows show their headers.
 */
@RunWith(AppProcessTestRunner::class)
class TitleLayerRowsTest {

    private fun waitFor(what: String, check: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!check()) {
            assertTrue("timed out: $what", System.currentTimeMillis() < deadline)
            ClipEditorSteps.settle(100)
        }
    }

    @Test
    fun onlyTheSelectedLayersRowShowsItsSettings() {
        val layers = listOf(TitleLayer.TitleTextLayer(text = "Hello"), TitleLayer.TitleShapeLayer())
        val title = ClipEditorSteps.title(2, 4000).let { it.copy(titleModel = it.titleModel.copy(titleLayers = layers)) }
        val (_, screen) = ClipEditorSteps.openClipEditor(listOf(LumaTrack(level = 0, assetList = listOf(ClipEditorSteps.title(1, 0), title))))
        val settings = (screen as GarvaToFragment).childFragmentManager.fragments.filterIsInstance<TitleSettingsFragment>().single()
        val rows = settings.requireView().findViewById<RecyclerView>(R.id.rvTitleLayers)
        fun row(i: Int) = rows.findViewHolderForAdapterPosition(i) as TitleLayerViewHolder?
        fun shown() = (0..1).map { row(it)?.itemView?.findViewById<View>(R.id.fsvOpacity)?.isShown }
        waitFor("both rows") { row(0) != null && row(1) != null }
        assertEquals(listOf(false, false), shown())

        row(1)!!.binding.icon.performClick()
        waitFor("shape row open") { shown() == listOf(false, true) }
    }
}
