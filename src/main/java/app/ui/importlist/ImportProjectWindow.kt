/*
 * Shows a popup panel that lists folders and projects for import, with this FrameLayout as the
 * popup's content. Callers assign the public callbacks, then call showWindow. It picks a list or
 * thumbnail layout, replaces the adapter's items, fills the free-space label and the breadcrumb
 * chain, and then shows or moves the popup above the anchor. Clicks on search, sort, sign-out and
 * breadcrumbs go to the callbacks. close() drops the dismiss listener before dismissing, so that
 * path never fires onWindowClosed; showWindow puts the listener back on the next show.
 */
package app.ui.importlist

import app.ui.importlist.MediaListAdapter as ImportAdapter
import android.content.Context
import android.content.res.ColorStateList
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.export.files.addLambdaTextWatcher
import app.export.files.hasItemDecoration
import app.luma.sorting.ImportThumbnailDecoration
import app.luma.sorting.WindowClosable
import app.ui.binding.ImportProjectWindowBinding
import app.utils.hideKeyboard
import app.ui.extensions.showKeyboard
import com.bumptech.glide.Glide
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.FileType
import com.pelnodor.luma.domain.entity.exportimport.ExportImportModel
import com.pelnodor.luma.domain.entity.viewsort.ViewTypeDirectionType

class ImportProjectWindow @JvmOverloads constructor(context: Context) : FrameLayout(context, null, 0), WindowClosable {

  // attaches the inflated layout to this view
  @JvmField val binding = ImportProjectWindowBinding.inflate(LayoutInflater.from(context), this, true)

  /**
   * Focusable so the search field inside the popup can take focus and keyboard input.
   */
  private val popupWindow = PopupWindow(this).apply { isFocusable = true }

  /**
   * Starts as a no-op until setOnWindowClosed replaces it; the popup's dismiss listener calls it.
   */
  private var onWindowClosed: (() -> Unit) = {}

  /** WindowClosable's setter: the listener runs when the popup is dismissed. */
  override fun setOnWindowClosed(listener: Function0<*>) {
    onWindowClosed = { listener.invoke() }
  }
  /**
   * Each callback defaults to a no-op, so events that arrive before the owner assigns one are
   * dropped.
   */
  var onItemSelected: ((ExportImportModel) -> Unit) = {}
  var onSignOutButtonClick: (() -> Unit) = {}
  var onNavigationItemClick: (Int) -> Unit = {}
  var onSearchQuery: (String?) -> Unit = {}
  var onSortButtonClick: () -> Unit = {}

  private val listLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
  /**
   * The layout managers and the decoration are built once and swapped in. removeItemDecoration and
   * hasItemDecoration match on this exact decoration instance.
   */
  private val gridLayoutManager = GridLayoutManager(context, 4)
  private val itemDecoration = ImportThumbnailDecoration(context)

  private val clickableTint = context.getColorStateList(R.color.clickable_color_selector)
  private val checkTint = ColorStateList.valueOf(context.getColor(R.color.check_blue))
  /** The search icon's tint while search is off (ImportWindowObserver): the plain selector, whose disabled state greys it. */
  @JvmField val disabledTintList: ColorStateList = clickableTint
  /**
   * Prepended as the first breadcrumb by setUpNavigationItems.
   */
  private val title = context.getString(R.string.import_project__title)

  init {
    popupWindow.setOnDismissListener { onWindowClosed() }

    binding.ivCloseImportProjectWindow.setOnClickListener { resetAndDismiss() }

    with(binding.rvImportProjects) {
      // The adapter is created once, restricted to Folder and LumaProject entries, and starts in
      // list mode; later code casts it back to ImportAdapter.
      adapter =
              ImportAdapter(Glide.with(this),
               { onItemSelected(it as ExportImportModel) },
               listOf(FileType.Folder, FileType.LumaProject),
               ItemViewType.List)
    }

    binding.ivSignOut.setOnClickListener { onSignOutButtonClick() }
    binding.tvImportProjectWindowName.setOnChainItemClickListener { onNavigationItemClick(it as Int) }
    with(binding.ivSearch) {
      setOnClickListener {
        // Any visibility other than INVISIBLE counts as shown. The state flips, and the keyboard
        // is hidden if search was shown or shown if it was hidden.
        val isSearchVisible = binding.tilSearchProjects.visibility != View.INVISIBLE
        setSearchState(!isSearchVisible)
        when (isSearchVisible) {
          true -> hideKeyboard(context, binding.etSearchProjects)
          false -> showKeyboard(context, binding.etSearchProjects)
        }
      }
    }
    binding.etSearchProjects.addLambdaTextWatcher(200L) { onSearchQuery(it) }
    // swallows touches on the progress overlay
    binding.ivProgress.setOnTouchListener { _, _ -> true }
    binding.ivProjectSorting.setOnClickListener { onSortButtonClick() }
  }

  /**
   * Search on shows the field and tints the icon blue; search off hides the field with INVISIBLE,
   * so it keeps its space, and restores the selector tint.
   */
  private fun setSearchState(value: Boolean) {
    binding.tilSearchProjects.visibility = if (value) View.VISIBLE else View.INVISIBLE
    binding.ivSearch.imageTintList = if (value) checkTint else clickableTint
  }

  private fun setUpAvailableSize(size: Long) =
          with(binding.tvAvailableSize) {
            text = context.getString(R.string.export_import_path__free, Formatter.formatFileSize(context, size))
          }

  private fun setUpNavigationItems(items: List<String>) =
          with(binding.tvImportProjectWindowName) {
            // Works on a copy, so the caller's list is untouched. For example, ["A", "B"] becomes
            // [title, "A", "B"].
            setChain(items.toMutableList().apply { add(0, title) })
          }

  override fun close() {
    // Unlike the close button, this path dismisses without reporting onWindowClosed.
    popupWindow.setOnDismissListener(null)
    resetAndDismiss()
  }

  /** [close] under the name the project list's import window observer calls when the import window state closes. */
  fun dismiss() = close()

  fun resetAndDismiss() {
    // Clears the query and collapses search, so the next show starts without a filter.
    binding.etSearchProjects.text = null
    setSearchState(false)
    popupWindow.dismiss()
  }

  fun showListLayout() =
          with(binding.rvImportProjects) {
            layoutManager = listLayoutManager
            (adapter as ImportAdapter).apply {
              viewType = ItemViewType.List
              // A full refresh is needed because the view type changes every row's layout.
              notifyDataSetChanged()
            }
            removeItemDecoration(itemDecoration)
          }

  fun showThumbnailLayout() =
          with(binding.rvImportProjects) {
            layoutManager = gridLayoutManager
            (adapter as ImportAdapter).apply {
              viewType = ItemViewType.Thumbnail
              notifyDataSetChanged()
            }
            // The guard stops a second copy of the decoration being added, which would apply its
            // offsets twice.
            if (!hasItemDecoration(itemDecoration)) addItemDecoration(itemDecoration)
          }

  fun showWindow(anchor: ImageView, projectSourceModels: List<ExportImportModel>, viewType: ViewTypeDirectionType, navItems: List<String>, displayAvailableSize: Long) {
    (binding.rvImportProjects.adapter as ImportAdapter).apply {
      when (viewType) {
        ViewTypeDirectionType.Auto -> {
          val countFolders = projectSourceModels.count {
            it is ExportImportModel.FileModel && it.type == FileType.Folder
          }
          // Auto mode shows thumbnails only when non-folder entries outnumber folders. With 5
          // entries and 2 folders, 3 > 2 gives thumbnails; with 4 entries and 2 folders, 2 > 2 is
          // false and gives the list.
          if (projectSourceModels.size - countFolders > countFolders) {
            showThumbnailLayout()
          } else showListLayout()
        }
        ViewTypeDirectionType.List -> showListLayout()
        ViewTypeDirectionType.Thumbnails -> showThumbnailLayout()
        ViewTypeDirectionType.Grid -> showThumbnailLayout()
      }
      // Items are replaced after the layout is chosen, and one final refresh shows them.
      this.items.clear()
      this.items.addAll(projectSourceModels)
      notifyDataSetChanged()
    }
    setUpAvailableSize(displayAvailableSize)
    setUpNavigationItems(navItems)

    with(popupWindow) {
      val contentView = contentView //the root of the popup window
      width = resources.getDimensionPixelSize(R.dimen.import_window_width) + resources.getDimensionPixelSize(R.dimen.popup_window_margin)
      height = WRAP_CONTENT
      // Zero specs are UNSPECIFIED, so measuredHeight is the content's natural height, which the
      // vertical offset needs.
      contentView.measure(0, 0)
      val anchorOffX = anchor.width / 2
      // Drop-down offsets start at the anchor's bottom-left. Moving up by the anchor's height and
      // the popup's height puts the popup above the anchor; the sub-margin then shifts it back
      // down, and x moves it right by half the anchor's width.
      val anchorOffY = -anchor.height - contentView.measuredHeight + context.resources.getDimensionPixelSize(R.dimen.window_sub_margin_y_off)
      if (isShowing) {
        // When the popup is already showing it is only moved; -1 keeps its current width and
        // height.
        update(anchor, anchorOffX, anchorOffY, -1, -1)
      } else {
        // close() removed the dismiss listener: the close button and a tap outside report the close again.
        setOnDismissListener { onWindowClosed() }
        showAsDropDown(anchor, anchorOffX, anchorOffY)
      }
    }
  }

  fun setSignOutButtonVisible(on: Boolean) {
    // GONE also removes the button's space from the layout.
    binding.ivSignOut.visibility = if (on) View.VISIBLE else View.GONE
  }

  fun setSortButtonEnabled(value: Boolean) {
    binding.ivProjectSorting.isEnabled = value
  }

  fun setSortIcon(@DrawableRes icon: Int) {
    binding.ivProjectSorting.setImageResource(icon)
  }

  companion object {
    /** The popup was dismissed (DismissListenerAdapter): runs the window-closed callback. */
    @JvmStatic
    fun onWindowDismissed(window: ImportProjectWindow) = window.onWindowClosed.invoke()

    const val DEFAULT_STATE = 0

    /** The search icon's click (ViewClickListener case 9): toggles the search field and keyboard. */
    @JvmStatic
    fun handleIconClick(window: ImportProjectWindow, icon: ImageView) = with(window) {
      // Same toggle as the search icon's click listener in init: the field's visibility decides
      // both the new state and whether the keyboard is shown or hidden.
      val isSearchVisible = binding.tilSearchProjects.visibility != View.INVISIBLE
      setSearchState(!isSearchVisible)
      if (isSearchVisible) hideKeyboard(context, binding.etSearchProjects) else showKeyboard(context, binding.etSearchProjects)
    }
  }
}
