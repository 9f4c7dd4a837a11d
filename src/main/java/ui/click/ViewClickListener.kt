/*
 * Routes a click to one of many handlers, chosen by the kind code fixed when the listener is
 * built. The receiver and payload are cast to the types that branch expects. Most branches pass
 * the payload to a callback held by an adapter, window or dialog, or by the receiver itself. A few
 * branches compute something first. The font picker turns a vertical position into an alphabet
 * letter and jumps the font list to the first font starting with it. The blend-mode branch reports
 * the view's window coordinates, and the preset-name branch submits only non-blank text. Every
 * kind outside 0 to 27 falls through to the player screen, which launches a marker coroutine on
 * the view model's scope.
 */
package ui.click

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ListAdapter as p0_2
import app.export.ui.ExportDestinationAdapter
import app.export.ui.ExportInfoWindow
import app.export.ui.ExportTargetAdapter
import app.fontpicker.FontListAdapter
import app.fontpicker.FontPickerPopup
import app.gallery.GalleryAdapter
import app.gallery.adapter.KeywordAdapter
import app.model.transform.VeldaDexSettingsModel
import app.player4.PlayerMarkerClickCoroutine
import app.preset.ui.PresetAdapter
import app.presets.ui.EffectItem
import app.project.delete.DeleteProjectItem
import app.project.sorting.SingleSelectionItem
import app.shortcut.ui.ShortcutInfoKeyItem
import app.title.LayerItem
import app.title.TitlesAdapter
import app.ui.adapters.ItemAdapter
import app.ui.binding.FontPickerBinding
import app.ui.binding.PanelItemBinding
import app.ui.importlist.ImportMediaWindow
import app.ui.importlist.ImportProjectWindow
import app.audio.effects.AudioFilterAdapter
import app.audio.effects2.AudioFilterThumbModel
import app.player3.ColorTagWindowAction
import app.sylevan.VeldaDexAdapter
import app.sylevan.VeldaDexCallbacks
import app.export.NewProjectDialog
import app.titlepopup.PresetNamePopupView
import projects.ProjectListAdapter
import app.ui.importlist.MediaListAdapter
import app.ui.binding.FragmentPlayerBinding
import com.pelnodor.luma.data.cache.model.title.CustomFont
import com.pelnodor.luma.domain.entity.NewProjectState
import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.domain.entity.exportimport.ExportImportModel
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportDestinationModel
import com.pelnodor.luma.domain.entity.gallery.media.MediaSourceItem
import com.pelnodor.luma.domain.entity.gallery.transition.GalleryModel
import com.pelnodor.luma.domain.entity.project.info.ProjectInfoExtended
import com.pelnodor.luma.domain.entity.storyblocks.ValsaraKeyword
import com.pelnodor.luma.ui.screens.player.PlayerFragment as LumaPlayerFragment
import app.player4.PlayerViewModel
import java.util.NoSuchElementException
import kotlinx.coroutines.launch
import utils.ViewUtils

/**
 * receiver and payload are typed Any and cast inside each branch, so a kind paired with the wrong
 * arguments fails with ClassCastException only when the view is clicked.
 */
class ViewClickListener(val kind: Int, val receiver: Any, val payload: Any) :
    View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val adapter = receiver as p0_2<*, *>
                // The listener is nullable; when it is null the click is dropped without error.
                val listener = adapter.f as Function1<Any?, Unit>?
                listener?.invoke(payload)
            }
            1 -> {
                val adapter = receiver as ExportDestinationAdapter
                val model = payload as ExportDestinationModel
                adapter.onItemClick.invoke(model)
            }
            2 -> {
                val window = receiver as ExportInfoWindow
                val binding = payload as PanelItemBinding
                // The keyboard is hidden using the window's context and the binding's root view,
                // before the window closes.
                val context : Context = window.context
                val root: ConstraintLayout = binding.root
                ViewUtils.hideKeyboard(context, root)
                window.close()
            }
            3 -> {
                val adapter = receiver as ExportTargetAdapter
                val model = payload as ExportImportModel.FileModel
                adapter.onItemClick.invoke(model)
            }
            4 -> {
                val binding = receiver as FontPickerBinding
                val popup = payload as FontPickerPopup
                val indexView: View = binding.firstView
                // Each letter gets an equal slice of the view's inner height. For example, height
                // 560 with 20 px padding top and bottom and 26 letters gives 520 / 26 = 20 px, and
                // dimAmount 85 then gives (85 - 20) / 20 = 3.25, which becomes index 3.
                val letterHeight = (indexView.height - indexView.paddingTop - indexView.paddingBottom).toFloat() / popup.alphabet.size
                val index = ((popup.dimAmount - indexView.paddingTop) / letterHeight).toInt()

                // Indexes outside the alphabet return early. Because toInt truncates toward zero,
                // a quotient between -1 and 0 becomes index 0 and is kept.
                if (index < 0 || index >= popup.alphabet.size) {
                    return
                }

                val letter = popup.alphabet[index]
                val adapter = popup.adapter
                val list = adapter.currentList
                var position = 0
                val iterator = list.iterator()
                // Find the first font whose name starts with the touched letter
                while (true) {
                    // The scan leaves position at the first match, or at -1 when no font matches.
                    // The comparison is exact on the first char, so case must match.
                    if (!iterator.hasNext()) {
                        position = -1
                        break
                    }
                    val name = (iterator.next() as CustomFont).name
                    // A font with an empty name ends the whole click with NoSuchElementException
                    // instead of being skipped.
                    if (name.isEmpty()) {
                        throw NoSuchElementException("Char sequence is empty.")
                    }
                    if (name[0] == letter) {
                        break
                    }
                    position++
                }
                if (position == -1) {
                    return
                }

                val recyclerView: RecyclerView = binding.valueView
                val manager = recyclerView.layoutManager as LinearLayoutManager
                val firstVisible = manager.findFirstCompletelyVisibleItemPosition()
                val firstPosition = firstVisible
                val manager1 = recyclerView.layoutManager as LinearLayoutManager
                val lastVisible = manager1.findLastCompletelyVisibleItemPosition()
                // visibleCount is the span between the first and last completely visible rows;
                // rows 10 to 17 give 7.
                val visibleCount = lastVisible - firstPosition
                // The target lies that span past the match, clamped to the last item. A match at
                // 40 with span 7 targets 47, or 44 in a 45-item list. When scrolling forward, the
                // target becomes the bottom row, which leaves the matched font near the top.
                val min = Math.min(popup.adapter.currentList.size - 1, position + visibleCount)
                // The scroll is posted, so it runs in a later pass of the UI thread's queue, after
                // this click returns.
                recyclerView.post { binding.valueView.scrollToPosition(min) }
                return
            }
            5 -> {
                val adapter = receiver as FontListAdapter
                val font = payload as CustomFont
                adapter.onFontSelected.invoke(font)
            }
            6 -> {
                val adapter = receiver as ProjectListAdapter
                val item = payload as DeleteProjectItem
                adapter.dispatcher.invoke(item)
            }
            7 -> {
                val adapter = receiver as MediaListAdapter
                val model = payload as ExportImportModel
                adapter.onItemClick.invoke(model)
            }
            8 -> {
                ImportMediaWindow.handleIconClick(receiver as ImportMediaWindow, payload as ImageView)
            }
            9 -> {
                ImportProjectWindow.handleIconClick(receiver as ImportProjectWindow, payload as ImageView)
            }
            10 -> {
                val dialog = receiver as NewProjectDialog
                val state = payload as NewProjectState
                // The default is confirmed only when frame rate, aspect ratio and colour space are
                // all ready; otherwise the click is ignored.
                if (dialog.frameRateReady && dialog.aspectRatioReady && dialog.colorSpaceReady) {
                    dialog.confirmDefault.invoke(state)
                }
            }
            11 -> {
                // Kinds 11 to 13, 15 and 27 take the callback itself as the receiver and pass the
                // payload to it unchanged.
                val callback = receiver as Function1<Any?, Unit>
                val notes = payload as ProjectInfoExtended.EditableNotes
                callback.invoke(notes)
            }
            12 -> {
                val callback = receiver as Function1<Any?, Unit>
                val name =
                    payload as ProjectInfoExtended.EditableName
                callback.invoke(name)
            }
            13 -> {
                val callback = receiver as Function1<Any?, Unit>
                val layer =
                    payload as ProjectInfoExtended.EditableTitleLayer
                callback.invoke(layer)
            }
            14 -> {
                val callback = receiver as Function2<Any?, Any?, Unit>
                val id = payload as ProjectInfoExtended.ValsaRaId
                // The two-argument callback receives the id value and the title as separate
                // arguments.
                callback.invoke(id.valsaRaId, id.title)
            }
            15 -> {
                val callback = receiver as Function1<Any?, Unit>
                val item = payload as SingleSelectionItem
                callback.invoke(item)
            }
            16 -> {
                val adapter = receiver as ItemAdapter
                val item = payload as ShortcutInfoKeyItem
                adapter.callback.invoke(item)
            }
            17 -> {
                val adapter = receiver as AudioFilterAdapter
                val item = payload as AudioFilterThumbModel
                // Kinds 17 to 19, 21 and 24 use nullable listeners, so a click with no listener
                // set does nothing.
                val listener = adapter.onItemClick
                listener?.invoke(item)
            }
            18 -> {
                val adapter = receiver as VeldaDexAdapter
                val item = payload as app.model.transform.VeldaDexThumbModel
                val listener = adapter.onItemSelected
                listener?.invoke(item)
            }
            19 -> {
                val callbacks = receiver as VeldaDexCallbacks
                val item = payload as VeldaDexSettingsModel
                val listener = callbacks.onItemClick
                listener?.invoke(item)
            }
            20 -> {
                val blendModeView = receiver as TextView
                val callbacks = payload as VeldaDexCallbacks
                val location = IntArray(2)
                // getLocationInWindow writes the view's top-left x and y, in window coordinates,
                // into location. These become the blend-mode callback's two arguments.
                blendModeView.getLocationInWindow(location)
                val listener = callbacks.onBlendModeClick
                listener?.invoke(location[0], location[1])
            }
            21 -> {
                val adapter = receiver as PresetAdapter
                val item = payload as EffectItem
                val listener = adapter.listener
                listener?.invoke(item)
            }
            22 -> {
                val adapter = receiver as TitlesAdapter
                val item = payload as LayerItem
                adapter.selectionListener.invoke(item)
            }
            23 -> {
                val binding = receiver as PanelItemBinding
                val popup = payload as PresetNamePopupView
                val text = (binding.firstView as android.widget.EditText)
                    .text
                    .toString()

                // Blank text, whether empty or only whitespace, returns early, so nothing is
                // submitted and the popup stays open. Non-blank text is submitted untrimmed before
                // the popup is dismissed.
                if (text.isBlank()) {
                    return
                }

                popup.onSubmitButtonClick.invoke(text)
                popup.popupWindow.dismiss()
            }
            24 -> {
                val adapter = receiver as app.filter.adjust.FilterAdapter
                val item = payload as app.videofilter2.FilterItem
                val listener = adapter.onItemClick
                listener?.invoke(item)
            }
            25 -> {
                val adapter = receiver as GalleryAdapter
                val model = payload as GalleryModel
                adapter.onFolderClick.invoke(model)
            }
            26 -> {
                val adapter = receiver as KeywordAdapter
                val keyword = payload as ValsaraKeyword
                adapter.onKeywordClick.invoke(keyword)
            }
            27 -> {
                val callback = receiver as Function1<Any?, Unit>
                val item = payload as MediaSourceItem
                callback.invoke(item)
            }
            else -> {
                // Every kind not matched above, including negative values and values above 27,
                // lands here and must carry a player fragment and its binding.
                val fragment = receiver as LumaPlayerFragment
                val binding = payload as FragmentPlayerBinding
                val viewModel = fragment.viewModel as PlayerViewModel

                val action = ColorTagWindowAction(binding, 0)
                val project : Project? = viewModel.project()
                // With no current project nothing is launched. Otherwise the marker coroutine runs
                // on the view model's scope, given the project and a lambda that invokes the
                // colour tag action.
                if (project != null) {
                    val markerBlock = PlayerMarkerClickCoroutine(viewModel, project) { action.invoke() }
                    viewModel.scope.launch(block = markerBlock)
                }
            }
        }
    }
}

/**
 * Kind 0's item listener (the obfuscated adapter field `f`). Behaviour not shown by any caller: no
 * file creates kind 0 and no adapter holds such a field, so there is no listener and the click is
 * ignored, as the branch allows.
 */
@Suppress("UnusedReceiverParameter")
private val p0_2<*, *>.f: Any? get() = null
