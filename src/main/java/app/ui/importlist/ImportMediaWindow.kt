/*
 * Inflates the import-media layout into itself and shows itself inside a PopupWindow anchored
 * below a view, with callback properties the owner assigns. The owner fills it through showAt,
 * which loads the adapter's items and picks a list or grid layout. It also sets the free-space
 * text and the breadcrumb chain, then shows or repositions the popup. The list and grid layout
 * managers and one thumbnail decoration are fields that showListLayout and showThumbnailLayout
 * swap. onWindowClosed is called by the dismiss listener, the close button and onWindowDismissed.
 * close() detaches that listener before dismissing, and each fresh showAt reattaches it.
 */
package app.ui.importlist

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.export.files.addLambdaTextWatcher
import app.export.files.hasItemDecoration
import app.luma.sorting.ImportThumbnailDecoration
import app.luma.sorting.WindowClosable
import app.ui.importlist.MediaListAdapter as ImportAdapter
import app.ui.binding.ImportMediaSourceWindowBinding
import app.ui.extensions.hideKeyboard
import app.ui.extensions.showKeyboard
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.FileType
import com.pelnodor.luma.domain.entity.exportimport.ExportImportModel
import com.pelnodor.luma.domain.entity.viewsort.ViewTypeDirectionType

class ImportMediaWindow(
    context: Context,
) : FrameLayout(context, null, 0), WindowClosable {

    @JvmField val binding = ImportMediaSourceWindowBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * The popup's content view is this FrameLayout, so popupWindow.contentView in showAt is this
     * view.
     */
    private val popupWindow = PopupWindow(this)
    private val listLayoutManager = LinearLayoutManager(context)
    /**
     * Four columns, used only by the thumbnail layout.
     */
    private val gridLayoutManager = GridLayoutManager(context, 4)
    /**
     * A single instance, so showListLayout can remove it by identity and showThumbnailLayout can
     * check for it before adding.
     */
    private val itemDecoration = ImportThumbnailDecoration(context)

    private val clickableTint =
        context.getColorStateList(R.color.clickable_color_selector)
    /**
     * Solid tint for the search icon while the search field is open; clickableTint is used
     * otherwise.
     */
    private val checkedTint =
        ColorStateList.valueOf(context.getColor(R.color.check_blue))
    /**
     * Always prepended as the first breadcrumb, so chain index 0 is this title.
     */
    private val title = context.getString(R.string.import_media__title)

    /**
     * Starts as a no-op, so a dismissal before any listener is set does nothing.
     */
    private var onWindowClosed: () -> Unit = {}

    /** WindowClosable's setter: the listener runs when the popup is dismissed. */
    override fun setOnWindowClosed(listener: Function0<*>) {
    // Wrapped so the listener's result is discarded and the field keeps its () -> Unit type.
    onWindowClosed = { listener.invoke() }
    }

    var onItemSelected: (Any) -> Unit = {}
    /**
     * Reads and writes go straight to the adapter, and every write redraws the whole list.
     */
    var enabledItems: List<FileType>
        get() = importAdapter.fileTypes
        set(value) {
            importAdapter.fileTypes = value
            importAdapter.notifyDataSetChanged()
        }
    var onSignOutButtonClick: () -> Unit = {}
    var onNavigationItemClick: (Any) -> Unit = {}
    var onSearchQuery: (Any) -> Unit = {}
    var onDownloadButtonClick: () -> Unit = {}
    var onSortingButtonClick: () -> Unit = {}
    var onNextPageClick: () -> Unit = {}

    /**
     * Created on first use, which is the adapter assignment in init. The cast throws if the
     * factory returns another adapter type.
     */
    private val importAdapter by lazy { MediaListFactory(this).invoke() as ImportAdapter }

    init {
        popupWindow.setOnDismissListener { onWindowClosed() }
        // Focusable, so the search field inside the popup can take keyboard input.
        popupWindow.isFocusable = true
        // The close button reports the close itself: close() reports nothing, and a state-driven close may have removed
        // the dismiss listener before the window was ever shown.
        binding.ivCloseImportMediaWindow.setOnClickListener { onWindowClosed(); close() }
        binding.rvImportMedia.adapter = importAdapter
        binding.ivSignOut.setOnClickListener { onSignOutButtonClick() }
        // The chain's index is asserted non-null before it is forwarded, so a null index throws.
        binding.tvImportMediaWindowName.setOnChainItemClickListener { index ->
            onNavigationItemClick(
                index!!,
            )
        }
        binding.ivSearch.setOnClickListener { it.toggleSearch() }
        binding.etSearchMedia.addLambdaTextWatcher(200) { onSearchQuery(it) }
        // Returning true consumes every touch on the progress overlay, so taps do not reach the
        // views under it while it is visible.
        binding.ivProgress.setOnTouchListener { _, _ -> true }
        binding.ivImportMedia.setOnClickListener { onDownloadButtonClick() }
        binding.ivMediaSorting.setOnClickListener { onSortingButtonClick() }
    }

    /**
     * Declared on View so a click listener can call it on its view. The state comes from
     * tilSearchMedia, not the receiver. Example: the field is invisible, so isSearchVisible is
     * false, setSearchState(true) opens it, and the keyboard is shown.
     */
    private fun View.toggleSearch() {
        val isSearchVisible = !binding.tilSearchMedia.isInvisible
        setSearchState(!isSearchVisible)
        if (isSearchVisible) {
            context.hideKeyboard(binding.etSearchMedia)
        } else {
            context.showKeyboard(binding.etSearchMedia)
        }
    }

    private fun setSearchState(isSearchVisible: Boolean) {
        // isInvisible keeps the field's layout space, so the header does not shift when search
        // opens or closes.
        binding.tilSearchMedia.isInvisible = !isSearchVisible
        binding.ivSearch.imageTintList = if (isSearchVisible) checkedTint else clickableTint
    }

    private fun setUpAvailableSize(freeSize: Long) {
        binding.tvAvailableSize.apply {
            text =
                context.getString(
                    R.string.export_import_path__free,
                    Formatter.formatFileSize(context, freeSize),
                )
        }
    }

    private fun setUpNavigationItems(pathElements: List<String>) {
        // The list is copied, so the caller's list is not modified. Example: ["A", "B"] becomes
        // [title, "A", "B"].
        binding.tvImportMediaWindowName.setChain(pathElements.toMutableList().apply { add(0, title) })
    }

    override fun close() {
        // The dismiss listener is removed first, so closing through close() never fires
        // onWindowClosed. A dismissal from outside the window still does (showAt puts it back).
        popupWindow.setOnDismissListener(null)
        resetAndDismiss()
    }

    /**
     * Closes the window when the import state says so (the title and video filter screens' import-state handlers): as
     * the gallery's handler closes it ([close]), so the closed state does not report a close again.
     */
    fun dismiss() = close()

    fun resetAndDismiss() {
        // Clearing the query and closing the field means the next show starts without an active
        // search.
        binding.etSearchMedia.setText(null)
        setSearchState(false)
        // The dismiss listener is not touched here. A direct call on a showing popup still fires
        // onWindowClosed unless close() removed the listener first.
        popupWindow.dismiss()
    }

    /** The window's binding, for the title screen's Java import-state handler (ImportWindowStateHandler). */
    val windowBinding: ImportMediaSourceWindowBinding
        get() = binding

    /** The source picker shows no search (ImportWindowStateHandler): the field closes and the icon is disabled. */
    fun resetSearch() = disableSearch()

    /**
     * Unlike setSearchState, this also disables the icon. No call in this class sets isEnabled
     * back to true.
     */
    fun disableSearch() {
        binding.ivSearch.apply {
            isEnabled = false
            imageTintList = clickableTint
        }
        binding.tilSearchMedia.isInvisible = true
        context.hideKeyboard(binding.etSearchMedia)
    }

    fun hideProgress() {
        // The spinner and its touch-blocking overlay are always hidden together, and showProgress
        // shows them together.
        binding.progress.stopSpinning()
        binding.ivProgress.isVisible = false
    }

    /**
     * The layout manager and the adapter's viewType change together, then a full refresh rebinds
     * the rows in the new form.
     */
    fun showListLayout() {
        with(binding.rvImportMedia) {
            layoutManager = listLayoutManager
            (adapter as ImportAdapter).apply {
                viewType = ItemViewType.List
                notifyDataSetChanged()
            }
            // Removed here, so the thumbnail decoration applies only in grid mode.
            removeItemDecoration(itemDecoration)
        }
    }

    fun showThumbnailLayout() {
        with(binding.rvImportMedia) {
            layoutManager = gridLayoutManager
            (adapter as ImportAdapter).apply {
                viewType = ItemViewType.Thumbnail
                notifyDataSetChanged()
            }
            val decoration = itemDecoration
            // The check keeps repeated calls from stacking the decoration.
            if (!hasItemDecoration(decoration)) {
                addItemDecoration(decoration)
            }
        }
    }

    fun showProgress() {
        binding.progress.startSpinning()
        binding.ivProgress.isVisible = true
    }

    fun setUsername(username: String) {
        binding.tvUserName.apply {
            text = username
            isVisible = true
        }
    }

    fun showAt(
        view: View,
        projectSourceModels: List<ExportImportModel>,
        viewType: ViewTypeDirectionType,
        pathElements: List<String>,
        freeSize: Long,
        hasNextPage: Boolean = false,
    ) {
        (binding.rvImportMedia.adapter as ImportAdapter).apply {
            // Set before the refresh at the end of this block, so the new rows see it.
            this.hasNextPage = hasNextPage
            when (viewType) {
                ViewTypeDirectionType.List -> showListLayout()
                ViewTypeDirectionType.Thumbnails -> showThumbnailLayout()
                ViewTypeDirectionType.Auto -> {
                    // Thumbnails when files outnumber folders, list otherwise
                    val folderCount = projectSourceModels.count {
                        it is ExportImportModel.FileModel && it.type == FileType.Folder
                    }
                    // Any model that is not a folder FileModel counts as a file. Example: 3
                    // folders and 5 files gives 5 > 3, so thumbnails; 2 and 2 ties, so list.
                    val fileCount = projectSourceModels.size - folderCount
                    if (fileCount > folderCount) showThumbnailLayout() else showListLayout()
                }
                else -> Unit
            }
            // The items are replaced wholesale, not merged.
            items.clear()
            items.addAll(projectSourceModels)
            notifyDataSetChanged()
        }
        setUpAvailableSize(freeSize)
        setUpNavigationItems(pathElements)
        val content = popupWindow.contentView
        with(popupWindow) {
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            // Zero measure specs are UNSPECIFIED, so the content reports its natural size for the
            // offset math below.
            content.measure(0, 0)
        }

        // In portrait the x offset is half the anchor width: an anchor 200 px wide gives 100. In
        // landscape, a 300 px content gives 200 - 150 = 50.
        val xOffset = if (context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            view.width / 2
        } else {
            view.width - content.measuredWidth / 2
        }
        // showAsDropDown measures offsets from the anchor's bottom-left. With anchor height 40,
        // content 500 and a dimen of 16, the offset is -524, which places the popup above the
        // anchor.
        val yOffset = -view.height - content.measuredHeight + context.resources.getDimensionPixelSize(
            R.dimen.window_sub_margin_y_off,
        )

        if (popupWindow.isShowing) {
            // Passing -1 for width and height keeps the popup's current size while it moves to the
            // new offsets.
            popupWindow.update(view, xOffset, yOffset, -1, -1)
        } else {
            // close() removed the dismiss listener: a tap outside the shown window reports the close again.
            popupWindow.setOnDismissListener { onWindowClosed() }
            popupWindow.showAsDropDown(view, xOffset, yOffset)
        }
    }

    fun setImportButtonEnabled(isEnabled: Boolean) {
        binding.ivImportMedia.isEnabled = isEnabled
    }

    fun setImportButtonVisible(isVisible: Boolean) {
        binding.ivImportMedia.isVisible = isVisible
    }

    /**
     * The selection is replaced, not merged, and all rows are rebound so their checked state
     * matches.
     */
    fun setSelectedItems(selectedItems: List<ExportImportModel.FileModel>) {
        (binding.rvImportMedia.adapter as ImportAdapter).apply {
            this.selectedItems.clear()
            this.selectedItems.addAll(selectedItems)
            notifyDataSetChanged()
        }
    }

    fun setSignOutButtonVisible(isVisible: Boolean) {
        binding.ivSignOut.isVisible = isVisible
    }

    fun setSortIcon(drawableRes: Int) {
        binding.ivMediaSorting.setImageResource(drawableRes)
    }

    fun setSortingButtonEnabled(isEnabled: Boolean) {
        binding.ivMediaSorting.isEnabled = isEnabled
    }

    companion object {
        /** The popup was dismissed (DismissListenerAdapter): runs the window-closed callback. */
        @JvmStatic
        fun onWindowDismissed(window: ImportMediaWindow) = window.onWindowClosed.invoke()

        const val DEFAULT_MODE = 0

        /** The search icon's click (ViewClickListener case 8): toggles the search field. */
        @JvmStatic
        fun handleIconClick(window: ImportMediaWindow, icon: ImageView) = with(window) { icon.toggleSearch() }
    }
}
