/*
 * Drives the title editor's asset library through the live UI. Each test builds a level-0 track of
 * two title clips and gives clip 2 one layer: a shape, text or image layer. It opens the clip
 * editor, finds the single settings fragment, taps that layer's row, and then taps one tile in the
 * assets grid or opens the font picker. The storing tests then poll the project until clip 2's
 * only layer holds what was picked. The shared waitFor helper keeps calling ClipEditorSteps.settle
 * between checks so that view and view-model updates can land.
 */
package app.title

import androidx.recyclerview.widget.RecyclerView
import app.garvato.ClipEditorSteps
import app.garvato.GarvaToFragment
import app.titles.TitleSettingsFragment
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.LumaTrack
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.title.TitleLayer
import com.pelnodor.luma.start.AppProcessTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The title editor's shape library: a tap on the title clip's shape layer selects it, which opens the shapes tab
 * (selectTab -> ShapeLibraryLoader) with the stored shapes; a tap on a shape puts it into the layer of the clip.
 */
@RunWith(AppProcessTestRunner::class)
class TitleShapeLibraryTest {

    /**
     * Re-evaluates check after each ClipEditorSteps.settle(100) until it returns true, and fails
     * with the given label once 10 seconds of wall time have passed; a check that is already true
     * returns at once, without settling.
     */
    private fun waitFor(what: String, check: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!check()) {
            assertTrue("timed out: $what", System.currentTimeMillis() < deadline)
            ClipEditorSteps.settle(100)
        }
    }

    @Test
    fun aTappedShapeOfTheLibraryIsStoredInTheSelectedShapeLayer() {
        // A shape layer built with its default values; its titleShape is the baseline that the
        // picked shape must differ from.
        val shapeLayer = TitleLayer.TitleShapeLayer()
        // Clip id 2 gets this layer as its only one, so the final single() holds only if the tap
        // changes the layer and does not add a second one.
        val title = ClipEditorSteps.title(2, 4000).let { it.copy(titleModel = it.titleModel.copy(titleLayers = listOf(shapeLayer))) }
        // The returned activity is used later to read the stored project; the screen is cast to
        // the editor fragment.
        val (activity, screen) = ClipEditorSteps.openClipEditor(
            listOf(LumaTrack(level = 0, assetList = listOf(ClipEditorSteps.title(1, 0), title))),
        )
        // single() fails the test if the editor hosts no TitleSettingsFragment, or more than one.
        val settings = (screen as GarvaToFragment).childFragmentManager.fragments.filterIsInstance<TitleSettingsFragment>().single()
        val root = settings.requireView()
        val layers = root.findViewById<RecyclerView>(R.id.rvTitleLayers)
        // A row must be laid out before its view holder can be fetched at adapter position 0 and
        // cast for the click.
        waitFor("layer row") { layers.childCount > 0 }
        // With no layer selected the presets tab lists the stored titles.
        waitFor("preset library") { settings.itemsAdapter.currentList.any { it is TitleItem } }
        (layers.findViewHolderForAdapterPosition(0) as TitleLayerViewHolder).binding.label.performClick()

        // The grid whose tiles are tapped; its contents are read through settings.itemsAdapter
        // rather than from this view.
        val assets = root.findViewById<RecyclerView>(R.id.rvTitleAssets)
        // Waiting for a TitleShapeItem in particular, and not for any change to the list, keeps
        // the old preset list from being read as the shape library.
        waitFor("shape library") { settings.itemsAdapter.currentList.any { it is TitleShapeItem } }
        // Checks that the view model switched tabs as well, not just the adapter's contents.
        assertEquals(TitleTab.TitleShape, settings.viewModel.currentValue.titleAssetsTab)
        val items = settings.itemsAdapter.currentList
        // The view model's list opens with a section header, so shape tiles follow at least one
        // non-shape entry.
        assertTrue(settings.viewModel.currentValue.titleAssetsList.first() is SectionItem)
        // The number of shape tiles the library is expected to list; any change to the stored
        // shapes changes this count.
        assertEquals(26, items.count { it is TitleShapeItem })

        // Adapter position 2 is cast straight to a shape item, so the cast fails if the header
        // layout shifts the tiles; its shape is kept for the final comparison.
        val picked = (items[2] as TitleShapeItem).shapeLayer.titleShape
        // A pick equal to the layer's default would let the final check pass even if the tap
        // stored nothing.
        assertTrue(picked != shapeLayer.titleShape)
        // RecyclerView binds a holder only for laid-out positions, so it is scrolled first and the
        // holder is polled until it is non-null.
        assets.scrollToPosition(2)
        waitFor("shape tile") { assets.findViewHolderForAdapterPosition(2) != null }
        assets.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        // Polls the stored project, not the UI, so the test passes only once the edit has reached
        // the model.
        waitFor("shape stored") {
            // single() on id 2 also fails if the edit dropped or duplicated the clip.
            val clip = ClipEditorSteps.project(activity).trackList.flatMap { it.assetList }.single { it.id == 2 } as MediaAsset.Title
            (clip.titleModel.titleLayers.single() as TitleLayer.TitleShapeLayer).titleShape == picked
        }
    }

    /** A text layer's font name opens the font picker (the font window state), which lists the app's fonts. */
    @Test
    fun theLayersFontNameOpensTheFontPickerWithTheAppsFonts() {
        // A text layer, so that selecting its row shows the font selector inside that row.
        val textLayer = TitleLayer.TitleTextLayer(text = "Hello")
        val title = ClipEditorSteps.title(2, 4000).let { it.copy(titleModel = it.titleModel.copy(titleLayers = listOf(textLayer))) }
        val (_, screen) = ClipEditorSteps.openClipEditor(listOf(LumaTrack(level = 0, assetList = listOf(ClipEditorSteps.title(1, 0), title))))
        val settings = (screen as GarvaToFragment).childFragmentManager.fragments.filterIsInstance<TitleSettingsFragment>().single()
        val layers = settings.requireView().findViewById<RecyclerView>(R.id.rvTitleLayers)
        // A local function re-reads the holder on each call, because the rebind after the
        // selection can replace the holder read earlier.
        fun row() = layers.findViewHolderForAdapterPosition(0) as TitleLayerViewHolder?
        waitFor("layer row") { row() != null }
        row()!!.binding.label.performClick()
        // Waits for both the view model's selection and a row that exists again after that rebind.
        waitFor("layer selected") { settings.viewModel.currentValue.selectedLayer != null && row() != null }
        row()!!.itemView.findViewById<android.view.View>(R.id.tvFontSelector).performClick()
        // The picker is fetched after the click; whether it is showing is checked by polling its
        // popupWindow.
        val picker = settings.fontPicker()
        waitFor("font picker shown") { picker.popupWindow.isShowing }
        // Every listed item is cast to CustomFont; an item of any other type throws here.
        fun names() = picker.adapter.currentList.map { (it as com.pelnodor.luma.data.cache.model.title.CustomFont).name }
        // The list may fill after the popup is shown, so the test waits for a non-empty list
        // before matching.
        waitFor("font list") { names().isNotEmpty() }
        // The failure message carries every listed name; a substring match lets any name
        // containing the expected font pass.
        assertTrue(names().toString(), names().any { "Arial MT Regular" in it })
    }

    @Test
    fun aTappedStyleIsStoredInTheSelectedTextLayer() {
        val textLayer = TitleLayer.TitleTextLayer(text = "Hello")
        val title = ClipEditorSteps.title(2, 4000).let { it.copy(titleModel = it.titleModel.copy(titleLayers = listOf(textLayer))) }
        val (activity, screen) = ClipEditorSteps.openClipEditor(
            listOf(LumaTrack(level = 0, assetList = listOf(ClipEditorSteps.title(1, 0), title))),
        )
        val settings = (screen as GarvaToFragment).childFragmentManager.fragments.filterIsInstance<TitleSettingsFragment>().single()
        val layers = settings.requireView().findViewById<RecyclerView>(R.id.rvTitleLayers)
        waitFor("layer row") { layers.childCount > 0 }
        (layers.findViewHolderForAdapterPosition(0) as TitleLayerViewHolder).binding.label.performClick()
        // Selecting a text layer leads to the style library instead of the shapes, so the wait is
        // on TitleStyleItem.
        waitFor("style library") { settings.itemsAdapter.currentList.any { it is TitleStyleItem } }
        assertEquals(TitleTab.TitleStyle, settings.viewModel.currentValue.titleAssetsTab)
        val items = settings.itemsAdapter.currentList
        // Takes the first style whose face attributes differ from the default layer's, so that the
        // tap has to make a visible change; first() throws if every style matches.
        val style = items.filterIsInstance<TitleStyleItem>().first { it.layer.style.faceAttributes != textLayer.style.faceAttributes }
        val assets = settings.requireView().findViewById<RecyclerView>(R.id.rvTitleAssets)
        // The index in the adapter's current list is the adapter position used both for scrolling
        // and for the holder lookup.
        val at = items.indexOf(style)
        assets.scrollToPosition(at)
        waitFor("style tile") { assets.findViewHolderForAdapterPosition(at) != null }
        assets.findViewHolderForAdapterPosition(at)!!.itemView.performClick()
        waitFor("style stored") {
            val clip = ClipEditorSteps.project(activity).trackList.flatMap { it.assetList }.single { it.id == 2 } as MediaAsset.Title
            // Only faceAttributes are compared; the other style fields are not checked.
            clip.titleModel.titleLayers.single().style.faceAttributes == style.layer.style.faceAttributes
        }
    }
    /** The images tab (its tab button) lists the app's title images; a tapped image goes into the selected image layer. */
    @Test
    fun aTappedImageOfTheImagesTabIsStoredInTheSelectedImageLayer() {
        val imageLayer = TitleLayer.TitleImageLayer()
        val title = ClipEditorSteps.title(2, 4000).let { it.copy(titleModel = it.titleModel.copy(titleLayers = listOf(imageLayer))) }
        val (activity, screen) = ClipEditorSteps.openClipEditor(listOf(LumaTrack(level = 0, assetList = listOf(ClipEditorSteps.title(1, 0), title))))
        val settings = (screen as GarvaToFragment).childFragmentManager.fragments.filterIsInstance<TitleSettingsFragment>().single()
        val layers = settings.requireView().findViewById<RecyclerView>(R.id.rvTitleLayers)
        waitFor("layer row") { layers.childCount > 0 }
        (layers.findViewHolderForAdapterPosition(0) as TitleLayerViewHolder).binding.label.performClick()
        // The image tab is tapped only after the layer selection has reached the view model.
        waitFor("layer selected") { settings.viewModel.currentValue.selectedLayer != null }
        settings.requireView().findViewById<android.view.View>(R.id.ivTitleImagesTab).performClick()
        // Waits until at least 20 image items are listed, so that a partly filled list is not
        // used.
        waitFor("image library") { settings.itemsAdapter.currentList.count { it is ImageItem } >= 20 }
        assertEquals(TitleTab.TitleImage, settings.viewModel.currentValue.titleAssetsTab)
        val items = settings.itemsAdapter.currentList
        // The first image whose name differs from the default layer's image name; first() throws
        // if none differs.
        val picked = items.filterIsInstance<ImageItem>().first { it.imageName != imageLayer.titleImage.name }
        val assets = settings.requireView().findViewById<RecyclerView>(R.id.rvTitleAssets)
        val at = items.indexOf(picked)
        assets.scrollToPosition(at)
        waitFor("image tile") { assets.findViewHolderForAdapterPosition(at) != null }
        assets.findViewHolderForAdapterPosition(at)!!.itemView.performClick()
        waitFor("image stored") {
            // The stored image is matched by name only.
            val clip = ClipEditorSteps.project(activity).trackList.flatMap { it.assetList }.single { it.id == 2 } as MediaAsset.Title
            (clip.titleModel.titleLayers.single() as TitleLayer.TitleImageLayer).titleImage.name == picked.imageName
        }
    }
}
