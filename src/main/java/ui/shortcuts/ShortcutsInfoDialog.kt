/*
 * Shows a bottom-anchored dialog with a tabbed, searchable list of shortcut items. onCreate
 * fetches the view-model factory, and onAttach picks up an optional host listener. onCreateView
 * inflates the binding, which onViewCreated wires to the adapter, scroller, tab, scroll, key and
 * search listeners. It then starts a ShortcutsCollectionCoroutine job on lifecycleScope and a
 * ShortcutFilter job on the shortcut view model's scope, which works from a one-time snapshot of
 * editor, gallery, storyline and asset state.
 */
package ui.shortcuts

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayout
import com.luma_touch.lumafusion.edu.R
import com.luma_touch.lumafusion.edu.databinding.DialogShortcutsInfoBinding
import com.pelnodor.luma.LumaApp
import app.clip.GarvaToViewModel
import app.gallery.GalleryViewModel
import app.player4.PlayerViewModel
import app.project.ProjectListViewModel
import app.storyline.StoryLineViewModel as StorylineViewModel
import app.editor3.EditorViewModel
import app.ui.adapters.ItemAdapter
import app.di2.AppContainer
import app.datastore.CallbackAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ShortcutsInfoDialog : DialogFragment() {

    /**
     * Assigned in onCreate. Every view-model delegate below calls it lazily on first access, so
     * reading any of them before onCreate throws for an uninitialized lateinit.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    val shortcutsViewModel: ShortcutViewModel by viewModels { viewModelFactory }
    /** The shortcuts view model under the name the collection jobs read. */
    @get:JvmName("viewModelProperty")
    val viewModel: ShortcutViewModel get() = shortcutsViewModel
    /**
     * Shared with the host activity, unlike the viewModels delegates, which are scoped to this
     * fragment alone.
     */
    private val projectViewModel: ProjectListViewModel by activityViewModels { viewModelFactory }
    private val clipboardViewModel: EditorViewModel by activityViewModels { viewModelFactory }
    private val galleryViewModel: GalleryViewModel by viewModels { viewModelFactory }
    private val assetsViewModel: StorylineViewModel by viewModels { viewModelFactory }
    private val editorSettingsViewModel: PlayerViewModel by viewModels { viewModelFactory }
    private val selectedAssetViewModel: GarvaToViewModel by viewModels { viewModelFactory }
    /**
     * Null outside the span from onCreateView to onDestroyView, so the !! reads in onViewCreated
     * hold only within it.
     */
    var binding: DialogShortcutsInfoBinding? = null
    /**
     * Both this and the scroller are set in onViewCreated, and the scroller is built over this
     * same adapter.
     */
    lateinit var adapter: ItemAdapter
    lateinit var scroller: ShortcutsScroller
    val tabSelectedListener = TabLayoutTabListener(this)
    @JvmField val scrollListener = TabScrollChangeListener(0, this)
    /** The scroll listener through a getter too: ShortcutsUiCollector calls getScrollListener(). */
    fun getScrollListener(): TabScrollChangeListener = scrollListener
    @JvmField var listener: ShortcutListener? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LumaApp.isChromeOs
        viewModelFactory = AppContainer.appComponent().viewModelFactory()
        // Called in onCreate so the style is in place before onCreateDialog builds the dialog.
        setStyle(STYLE_NORMAL, R.style.ShortcutsInfoDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogShortcutsInfoBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the destroyed view hierarchy be released while the fragment
        // object lives on.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dialog?.setOnKeyListener(ShortcutsDialogKeyListener(this))
        adapter = ItemAdapter(requireContext(), CallbackAdapter(this, 24))
        scroller = ShortcutsScroller(adapter, requireContext())
        binding!!.rvShortcuts.adapter = adapter
        binding!!.rvShortcuts.setOnScrollChangeListener(scrollListener)
        binding!!.layTabs.addOnTabSelectedListener(tabSelectedListener)
        binding!!.svFilter.setOnQueryTextFocusChangeListener(FocusListener(this))
        binding!!.svFilter.setOnCloseListener(SearchCloseListener(this))
        binding!!.svFilter.setOnQueryTextListener(
            SearchQueryListener(
                this
            )
        )
        // The collection job runs on lifecycleScope and is cancelled when the fragment is
        // destroyed. The cast only relabels the function type for launch and is unchecked.
        @Suppress("UNCHECKED_CAST")
        lifecycleScope.launch(block = ShortcutsCollectionCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
        // Builds the shortcut list for the current editor state
        val playerState = editorSettingsViewModel.currentValue
        // Runs on the shortcut view model's coroutineScope rather than lifecycleScope, with every
        // argument read once here. Stack sizes become flags, so an undo size of 3 passes true and
        // 0 passes false.
        @Suppress("UNCHECKED_CAST")
        shortcutsViewModel.coroutineScope.launch(
            block = ShortcutFilter(
                shortcutsViewModel,
                playerState.project,
                playerState.projectListPlayerState,
                galleryViewModel.mediaSource,
                galleryViewModel.getGalleryModels(),
                assetsViewModel.getSelectedMediaAssets(),
                assetsViewModel.getCopiedAssetList(),
                selectedAssetViewModel.getSelectedMediaAsset(),
                selectedAssetViewModel.getTrackLevel(),
                playerState.undoStackSize != 0,
                playerState.redoStackSize != 0,
                playerState.isVoiceOverMode,
                editorSettingsViewModel.isEncoding(),
                null
            ) as suspend CoroutineScope.() -> Unit
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val window = dialog.window
        // The attributes are read, changed and set back, since assigning them is what makes the
        // window apply bottom gravity. With no window, both steps are skipped.
        val wlp = window?.attributes
        wlp?.gravity = Gravity.BOTTOM
        dialog.window?.attributes = wlp
        // Clearing the dim flag leaves the screen behind the dialog at full brightness.
        dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        return dialog
    }

    /** The shortcuts view model under the name the Java listeners call. */
    fun getViewModel(): ShortcutViewModel = shortcutsViewModel

    /**
     * Returns null when the tab, its custom view or a tvTitle view inside it is missing.
     */
    fun getTabTitle(tab: TabLayout.Tab?): String? {
        return tab?.customView?.findViewById<TextView>(R.id.tvTitle)?.text?.toString()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Stays null when the host context does not implement ShortcutListener.
        listener = context as? ShortcutListener
    }

    companion object {
        /** The static the Java listeners read before each call (the companion's placeholder, 0 as elsewhere). */
        const val INITIAL_INDEX = 0
    }
}
