/*
 * Wraps one receiver object and an integer kind into a single-argument function, so many different
 * callbacks can share this one class. invoke switches on kind, casts the argument and the receiver
 * to the types that kind expects, and then either calls the receiver or goes through a typed
 * helper. Each helper pairs a presenter edit with a list-update object built from the same
 * receiver. The companion supplies the owner, name and JVM signature that the FunctionReference
 * superclass reports for each kind.
 */
package app.titles

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.internal.measurement.l3
import com.pelnodor.luma.domain.entity.title.HorizontalAlignment
import com.pelnodor.luma.domain.entity.title.TitleLayer
import com.pelnodor.luma.domain.entity.title.VerticalAlignment
import com.pelnodor.luma.domain.entity.viewsort.ViewSortDirectionType
import com.pelnodor.luma.domain.entity.viewsort.ViewSortFieldType
import com.pelnodor.luma.domain.entity.viewsort.ViewTypeDirectionType
import app.title.AlignmentListUpdater
import app.title.ColorListUpdater
import app.title.ContinuationState
import app.title.ImageListUpdater
import app.title.LayerItem
import app.title.ListUpdateFunction
import app.title.ModelListUpdater
import app.title.PresetListUpdater
import app.title.SectionListUpdater
import app.title.TitleListRefresh
import app.title.TitleListRefreshB
import app.title.TitleListRefresherD
import app.title.TitleListRefresherE
import app.title.TitleEditorViewModel as TitlePresenter
import app.titlepopup.LayerOrder
import app.titlepopup.LayerPosition
import app.viewmodel.DiffDispatcher
import app.exportimport.ExportViewState
import app.exportimport.ImportViewModel
import app.exportimport.ImportViewState
import kotlin.jvm.internal.FunctionReference
import kotlinx.coroutines.Dispatchers

// Bound function reference; [kind] selects which function of the receiver is called.
class TitleFunctionAdapter(private val receiver: Any, val kind: Int) :
    FunctionReference(1, receiver, ownerOf(kind), nameOf(kind), signatureOf(kind), 0), Function1<Any?, Any?> {

    
    /**
     * Kind 6 passes an AlignmentListUpdater; any other kind (7 from invoke) passes
     * ListUpdateFunction with 16. Both pass the same LayerOrder, so the two kinds differ only in
     * the update object.
     */
    fun dispatchLayerOrder(value: LayerOrder) {
        when (kind) {
            6 -> (receiver as TitlePresenter).reorderLayer(value, AlignmentListUpdater(receiver))
            else -> (receiver as TitlePresenter).reorderLayer(value, ListUpdateFunction(receiver, 16))
        }
    }

    
    /**
     * Settings come in pairs. The lower kind (13, 15, …, 25) wraps the receiver in its own updater
     * class, and the higher kind wraps it in ListUpdateFunction with a fixed index; for example,
     * 18 calls setFaceOpacity with ListUpdateFunction(receiver, 4). Kind 26 and any unlisted kind
     * fall to setLetterSpacing. Only kind 0 casts the receiver to ImportViewModel.
     */
    fun dispatchIntValue(value: Int) {
        when (kind) {
            0 -> (receiver as ImportViewModel).navigateToImportState(value)
            13 -> (receiver as TitlePresenter).setShadowColor(value, TitleListRefreshB(receiver))
            14 -> (receiver as TitlePresenter).setShadowColor(value, ListUpdateFunction(receiver, 14))
            15 -> (receiver as TitlePresenter).setShadowOffsetX(value, TitleListRefresh(receiver))
            16 -> (receiver as TitlePresenter).setShadowOffsetX(value, ListUpdateFunction(receiver, 12))
            17 -> (receiver as TitlePresenter).setFaceOpacity(value, SectionListUpdater(receiver))
            18 -> (receiver as TitlePresenter).setFaceOpacity(value, ListUpdateFunction(receiver, 4))
            19 -> (receiver as TitlePresenter).setEdgeWidth(value, ImageListUpdater(receiver))
            20 -> (receiver as TitlePresenter).setEdgeWidth(value, ListUpdateFunction(receiver, 1))
            21 -> (receiver as TitlePresenter).setEdgeOffsetX(value, PresetListUpdater(receiver))
            22 -> (receiver as TitlePresenter).setEdgeOffsetX(value, ListUpdateFunction(receiver, 2))
            23 -> (receiver as TitlePresenter).scaleFontToCanvas(value, ColorListUpdater(receiver))
            24 -> (receiver as TitlePresenter).scaleFontToCanvas(value, ListUpdateFunction(receiver, 5))
            25 -> (receiver as TitlePresenter).setLetterSpacing(value, TitleListRefresherE(receiver))
            else -> (receiver as TitlePresenter).setLetterSpacing(value, ListUpdateFunction(receiver, 10))
        }
    }

    
    /**
     * Kind 10 uses TitleListRefresherD; kind 11, or any other kind that reaches here, uses
     * ListUpdateFunction with 9.
     */
    fun dispatchText(value: String) {
        when (kind) {
            10 -> (receiver as TitlePresenter).setText(value, TitleListRefresherD(receiver))
            else -> (receiver as TitlePresenter).setText(value, ListUpdateFunction(receiver, 9))
        }
    }

    
    /**
     * Kind 8 uses ModelListUpdater; kind 9 uses ListUpdateFunction with 17.
     */
    fun dispatchLayerPosition(value: LayerPosition) {
        when (kind) {
            8 -> (receiver as TitlePresenter).alignToPreset(value, ModelListUpdater(receiver))
            else -> (receiver as TitlePresenter).alignToPreset(value, ListUpdateFunction(receiver, 17))
        }
    }
    
    /**
     * Each branch casts p1 and the receiver without checking them, so a null or wrongly typed
     * argument, or a receiver that doesn't match the kind, throws at the cast. The return value is
     * whatever the chosen branch evaluates to.
     */
    override fun invoke(p1: Any?): Any? = run {
        when (kind) {
            // Any Number is accepted and truncated by toInt, so a Double of 2.9 reaches
            // navigateToImportState as 2.
            0 -> dispatchIntValue((p1 as Number).toInt())
            1 -> (receiver as ImportViewModel).onImportSortingViewTypeChanged(p1 as ViewTypeDirectionType)
            2 -> (receiver as ImportViewModel).onImportSortingDirectionChanged(p1 as ViewSortDirectionType)
            3 -> (receiver as ImportViewModel).onImportSortingFieldChanged(p1 as ViewSortFieldType)
            4 -> (receiver as DiffDispatcher).render(p1 as ExportViewState)
            5 -> (receiver as DiffDispatcher).render(p1 as ImportViewState)
            // Both kinds of a pair share one helper, which reads kind again to pick the update
            // object.
            6, 7 -> dispatchLayerOrder(p1 as LayerOrder)
            8, 9 -> dispatchLayerPosition(p1 as LayerPosition)
            10, 11 -> dispatchText(p1 as String)
            // Nothing on the presenter is called directly here. The LayerItem and the presenter
            // are wrapped in a ContinuationState and handed to l3.R0 together with the presenter's
            // coroutineScope and Dispatchers.Main.
            12 -> with(receiver as TitlePresenter) { l3.R0(coroutineScope, Dispatchers.Main, null, ContinuationState(p1 as LayerItem, this, null), 2) }
            in 13..26 -> dispatchIntValue((p1 as Number).toInt())
            // The whole layer list is mapped. Each entry that matches the selection's id and is a
            // TitleTextLayer is copied with the new horizontal alignment. The renderer gets each
            // copy inside the map, before updateLayers receives the list. With no selection
            // nothing happens. If the selection is not a text layer, updateLayers still gets a
            // list with unchanged entries.
            27 -> {
                val alignment = p1 as HorizontalAlignment
                val p = receiver as TitlePresenter
                val list = p.state.selectedLayer
                if (list != null) {
                    p.updateLayers(p.state.titleLayerList.map { layer ->
                        if (layer.id == list.id && layer is TitleLayer.TitleTextLayer) {
                            (layer.copy(horizontalAlignment = alignment)).also { p.renderer.updateLayer(it, true) }
                        } else layer
                    })
                }
            }
            // Mirrors kind 27 for vertical alignment, so a change to one branch should be made in
            // both.
            28 -> {
                val alignment = p1 as VerticalAlignment
                val p = receiver as TitlePresenter
                val list = p.state.selectedLayer
                if (list != null) {
                    p.updateLayers(p.state.titleLayerList.map { layer ->
                        if (layer.id == list.id && layer is TitleLayer.TitleTextLayer) {
                            (layer.copy(verticalAlignment = alignment)).also { p.renderer.updateLayer(it, true) }
                        } else layer
                    })
                }
            }
            else -> {
                // Kind 29, and any kind above 28 or below 0, lands here. The receiver must be a
                // TitleSettingsFragment whose itemTouchHelper value is an ItemTouchHelper, and
                // that helper starts a drag of the given ViewHolder.
                val draggedItem = p1 as RecyclerView.ViewHolder
                val p = receiver as TitleSettingsFragment
                (p.itemTouchHelper.value as ItemTouchHelper).startDrag(draggedItem)
            }
        }
    }

    /**
     * These lookups run inside the superclass constructor call, before an instance exists, so they
     * sit in the companion and depend only on kind.
     */
    companion object {
        // Declaring class of the referenced function for each kind.
        private fun ownerOf(kind: Int): Class<*> = when (kind) {
            1, 2, 3 -> ImportViewModel::class.java
            4, 5 -> DiffDispatcher::class.java
            in 6..28 -> TitlePresenter::class.java
            // Kind 29 is the only kind that reports the fragment as its owner; kind 0 and unlisted
            // kinds fall to ImportViewModel.
            29 -> TitleSettingsFragment::class.java
            else -> ImportViewModel::class.java
        }

        // Name of the referenced function for each kind.
        private fun nameOf(kind: Int): String = when (kind) {
            // These names are the reference's reported identity and do not have to equal the
            // presenter method invoke actually calls. For example, kind 13 is named
            // changingShadowDistance and calls setShadowColor, which sets the shadow distance.
            1 -> "onImportSortingViewTypeChanged"
            2 -> "onImportSortingDirectionChanged"
            3 -> "onImportSortingFieldChanged"
            4 -> "render"
            5 -> "render"
            6 -> "reorderingSelectedLayer"
            7 -> "afterReorderSelectedLayer"
            8 -> "repositioningSelectedLayer"
            9 -> "afterRepositionSelectedLayer"
            10 -> "changingLayerText"
            11 -> "afterChangeLayerText"
            12 -> "onAssetSelected"
            13 -> "changingShadowDistance"
            14 -> "afterChangeShadowDistance"
            15 -> "changingShadowBlur"
            16 -> "afterChangeShadowBlur"
            17 -> "changingFaceOpacity"
            18 -> "afterChangeFaceOpacity"
            19 -> "changingEdgeOpacity"
            20 -> "afterChangeEdgeOpacity"
            21 -> "changingEdgeWidth"
            22 -> "afterChangeEdgeWidth"
            23 -> "changingFontSize"
            24 -> "afterChangeFontSize"
            25 -> "changingLineSpacing"
            26 -> "afterChangeLineSpacing"
            27 -> "changeTextHorizontalAlign"
            28 -> "changeTextVerticalAlign"
            29 -> "startDragging"
            else -> "navigateToImportState"
        }

        // JVM signature of the referenced function for each kind.
        private fun signatureOf(kind: Int): String = when (kind) {
            1 -> "onImportSortingViewTypeChanged(Lcom/pelnodor/luma/domain/entity/viewsort/ViewTypeDirectionType;)V"
            2 -> "onImportSortingDirectionChanged(Lcom/pelnodor/luma/domain/entity/viewsort/ViewSortDirectionType;)V"
            3 -> "onImportSortingFieldChanged(Lcom/pelnodor/luma/domain/entity/viewsort/ViewSortFieldType;)V"
            // Kinds 4 and 5 report the same owner, name and erased Object descriptor, yet invoke
            // still separates them, casting to ExportViewState or ImportViewState.
            4 -> "render(Ljava/lang/Object;)V"
            5 -> "render(Ljava/lang/Object;)V"
            6 -> "reorderingSelectedLayer(Lcom/pelnodor/luma/ui/screens/effects/titles/dialogs/LayerOrder;)V"
            7 -> "afterReorderSelectedLayer(Lcom/pelnodor/luma/ui/screens/effects/titles/dialogs/LayerOrder;)V"
            8 -> "repositioningSelectedLayer(Lcom/pelnodor/luma/ui/screens/effects/titles/dialogs/LayerPosition;)V"
            9 -> "afterRepositionSelectedLayer(Lcom/pelnodor/luma/ui/screens/effects/titles/dialogs/LayerPosition;)V"
            10 -> "changingLayerText(Ljava/lang/String;)V"
            11 -> "afterChangeLayerText(Ljava/lang/String;)V"
            12 -> "onAssetSelected(Lcom/pelnodor/luma/ui/screens/effects/titles/core/TitleAsset\$Item;)V"
            13 -> "changingShadowDistance(I)V"
            14 -> "afterChangeShadowDistance(I)V"
            15 -> "changingShadowBlur(I)V"
            16 -> "afterChangeShadowBlur(I)V"
            17 -> "changingFaceOpacity(I)V"
            18 -> "afterChangeFaceOpacity(I)V"
            19 -> "changingEdgeOpacity(I)V"
            20 -> "afterChangeEdgeOpacity(I)V"
            21 -> "changingEdgeWidth(I)V"
            22 -> "afterChangeEdgeWidth(I)V"
            23 -> "changingFontSize(I)V"
            24 -> "afterChangeFontSize(I)V"
            25 -> "changingLineSpacing(I)V"
            26 -> "afterChangeLineSpacing(I)V"
            27 -> "changeTextHorizontalAlign(Lcom/pelnodor/luma/domain/entity/title/HorizontalAlignment;)V"
            28 -> "changeTextVerticalAlign(Lcom/pelnodor/luma/domain/entity/title/VerticalAlignment;)V"
            29 -> "startDragging(Landroidx/recyclerview/widget/RecyclerView\$ViewHolder;)V"
            else -> "navigateToImportState(I)V"
        }
    }
}
