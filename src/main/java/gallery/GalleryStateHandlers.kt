package gallery

import android.text.Editable
import android.text.TextWatcher
import androidx.recyclerview.widget.RecyclerView
import app.gallery.GalleryCallback
import app.gallery.GalleryViewModel
import com.pelnodor.luma.ui.screens.gallery.GalleryFragment

// Consumers GalleryFragment binds to state fields and list events. The decompiled fragment's own
// lambdas (app.gallery.GalleryCallback, GalleryFragmentHandler, FragmentCallback) handle values of
// these types only where a case below hands on to them; for the other fields no decompiled code
// shows what the fragment did with the value, so those consumers do nothing (said at each).

/** Imported assets of the import view model: no decompiled handler; nothing is done with them here. */
class ImportedAssetsHandler(val fragment: GalleryFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {}
}

/** Import progress of the import view model: no decompiled handler; nothing is done with it here. */
class ImportProgressHandler(val fragment: GalleryFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {}
}

/** The editor's preview selection: no decompiled gallery handler; nothing is done with it here. */
class SelectionHandler(val fragment: GalleryFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {}
}

/** View and sort settings: GalleryCallback's default branch (ViewAndSortSettings) applies them. */
class SortTypeHandler(val fragment: GalleryFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        GalleryCallback(fragment, 29).invoke(value)
    }
}

/** The gallery media source (photo/video/...): no decompiled handler; nothing is done with it here. */
class MediaLibrarySourceHandler(val fragment: GalleryFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {}
}

/** The storyblocks keyword list: no decompiled handler (the panel state is bound separately); nothing is done here. */
class KeywordsHandler(val fragment: GalleryFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {}
}

/** The gallery error message: shown in the fragment's error dialog (FragmentCallback 13), or the dialog closed (14). */
class GalleryErrorHandler(val fragment: GalleryFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (value != null) FragmentCallback(fragment, 13).invoke(value) else FragmentCallback(fragment, 14).invoke(null)
    }
}

/** Whether a storyblocks subscription is held: once held (a paid buy), the payment window closes through the editor's state (dismissDialog). */
class ValsaraSubscriptionHandler(val fragment: GalleryFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (value == true) fragment.editorViewModel.dismissDialog()
    }
}

/** Billing flow progress: no decompiled handler; nothing is done with it here. */
class BillingProgressHandler(val fragment: GalleryFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {}
}

/** The edit-sources (lorle-lia) window state: GalleryCallback 3 handles the import model's; nothing is done here. */
class LorleLiaHandler(val fragment: GalleryFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {}
}

/** Which library a search looks in: no decompiled handler; nothing is done with it here. */
class SelectedMediaLibraryHandler(val fragment: GalleryFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {}
}

/** Data observer of the gallery adapter (kind 1): no decompiled body; it observes nothing further. */
class GalleryAdapterObserver(val fragment: GalleryFragment, val kind: Int) : RecyclerView.AdapterDataObserver()

/** Scroll listener of the gallery list (kind 1): no decompiled body; scrolling is left to the list. */
class GalleryScrollListener(val fragment: GalleryFragment, val kind: Int) : RecyclerView.OnScrollListener()

/** The gallery search field: each edit is handed to the view model as the search text. */
class SearchTextWatcher(val fragment: GalleryFragment, val kind: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        (fragment.viewModel as GalleryViewModel).updateSearchQuery(s?.toString())
    }
}
