package app.ui.mediasources

import android.content.Context
import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.gallery.adapter.MediaSourceAdapter
import app.luma.sorting.WindowClosable
import app.ui.binding.ProjectInfoBinding
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.gallery.media.AllMediaSourcesState
import com.pelnodor.luma.domain.entity.gallery.media.MediaSourceItem
import com.pelnodor.luma.ui.custom.project.window.popuptitle.PopupWindowTitleView
import com.pelnodor.luma.ui.screens.gallery.custom.MediaSourceItemView

/**
 * MediaSourcesPopupView.kt
 *
 * Implements a custom PopupWindow view to show the sources used in a project.
 *
 * @property context [Context] of the view.
 *
 * @property INITIAL_STATE Initial state of the view.
 *
 * @property INITIAL_ALL_MEDIA_SOURCES_STATE Initial state of all media sources to handle in the view.
 *
 */
public class MediaSourcesPopupView(context: Context) : FrameLayout(context, null, 0), WindowClosable {
	val binding: ProjectInfoBinding

	@JvmField val popupWindow: PopupWindow

	public var onMediaSourceItemClicked: (MediaSourceItem) -> Unit = {}
	public var onAddLorleLiaClicked: () -> Unit = {}
	private var onWindowClosed: () -> Unit = {}

	/** WindowClosable's setter: the listener runs when the popup is dismissed. */
	override fun setOnWindowClosed(listener: Function0<*>) {
		onWindowClosed = { listener.invoke() }
	}

	init {
		val rootView: View = LayoutInflater.from(context).inflate(R.layout.media_sources_view, this, false)
		this.addView(rootView)

		val title: PopupWindowTitleView = rootView.findViewById<PopupWindowTitleView>(R.id.mediaSourceTitleView)  // Title and close button.
			?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.mediaSourceTitleView))
		val msi_add_edit_sources: MediaSourceItemView = rootView.findViewById<MediaSourceItemView>(R.id.msi_add_edit_sources)
			?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.msi_add_edit_sources))
		val rv_media_sources: RecyclerView = rootView.findViewById<RecyclerView>(R.id.rv_media_sources)  // List of sources.
			?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.rv_media_sources))
		// The layout root must be a ConstraintLayout; any other root type makes this cast throw.
		val cl_media_source_root: ConstraintLayout = rootView as ConstraintLayout  // Main container view.
		this.binding = ProjectInfoBinding(cl_media_source_root, title, msi_add_edit_sources, rv_media_sources, 3)  // Bind the view elements to the view property.

		// The popup shows this FrameLayout, so popupWindow.contentView is this view, not the
		// inflated root.
		val popupWindow = PopupWindow(this)
		// Focusable so the popup takes input and an outside touch or back press dismisses it.
		popupWindow.isFocusable = true
		this.popupWindow = popupWindow
		title.setPopupWindowTitle(R.string.media_source_window_title)  // Set the title
		title.onCloseButtonClicked = { close() }
		// A user dismissal reports the window as closed; close() removes this listener first, so
		// closing in code does not report it.
		popupWindow.setOnDismissListener { this.onWindowClosed.invoke() }
		rv_media_sources.adapter = MediaSourceAdapter(arrayListOf<MediaSourceItem>()) { item: Any? -> onMediaSourceItemClicked.invoke(item as MediaSourceItem) }
		msi_add_edit_sources.setOnClickListener { onAddLorleLiaClicked.invoke() }
	}

	/**
	 * Function to set up all the media sources in a [RecyclerView].
	 *
	 * @param mediaSources [List] of [MediaSourceItem] that are used in a project.
	 */
	private fun setUpMediaSources(mediaSources: List<MediaSourceItem>?) {
		if (mediaSources == null) return
		// The adapter set in init is always a MediaSourceAdapter, so this cast holds.
		val adapter = (binding.recyclerView as RecyclerView).adapter as MediaSourceAdapter
		val sources = adapter.mediaSourceItems
		// The list is replaced in place because the adapter keeps a reference to it; a null list
		// leaves the old items shown.
		sources.clear()
		sources.addAll(mediaSources)
		adapter.notifyDataSetChanged()
	}

	public override fun close() {
		// Removed so a close from code does not fire onWindowClosed; the listener is set again
		// after the dismiss so later user dismissals still report.
		this.popupWindow.setOnDismissListener(null)
		this.popupWindow.dismiss()
		this.popupWindow.setOnDismissListener { this.onWindowClosed.invoke() }
	}

	/**
	 * Function to set up all the views in the pop-up window and show it.
	 *
	 * @param anchorView [ImageView] the pop-up window is anchored to.
	 *
	 * @param allMediaSourcesState Media sources to handle in the view.
	 *
	 */
	public fun showAsDropDown(anchorView: ImageView, allMediaSourcesState: AllMediaSourcesState) {
		// Dismissing first keeps a second call from stacking a popup over the one already shown.
		this.popupWindow.dismiss()
		this.setUpMediaSources(allMediaSourcesState.inUseSources)
		val rootView: View = this.popupWindow.contentView
		this.popupWindow.width = ViewGroup.LayoutParams.WRAP_CONTENT
		this.popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
		// Measuring with unspecified specs (0, 0) gives the full wrap-content size needed for the
		// offset below.
		rootView.measure(0, 0)
		val density = this.resources.configuration
		// In portrait the popup is raised by its own height so it opens above the anchor; in
		// landscape it drops down.
		val density2 = if (density.orientation == Configuration.ORIENTATION_PORTRAIT) rootView.measuredHeight else 0
		// Offsets start from the anchor's centre: x by half its width, y up by half its height.
		this.popupWindow.showAsDropDown(anchorView, anchorView.getWidth() / 2, -anchorView.getHeight() / 2 - density2)
	}

	/**
	 * Initial values of the view.
	 */
	companion object {
		/** The popup was dismissed (DismissListenerAdapter): runs the window-closed callback. */
		@JvmStatic
		fun onWindowDismissed(window: MediaSourcesPopupView) = window.onWindowClosed.invoke()

		public const val INITIAL_STATE: Int = 0

		private val INITIAL_ALL_MEDIA_SOURCES_STATE: AllMediaSourcesState = AllMediaSourcesState()
	}

	// members other files call
	/** The close listener (VeldaDexFragment 9 runs it before it dismisses the popup). */
	fun getOnWindowClosed(): () -> Unit = onWindowClosed
}
