package t0

import android.view.View
import androidx.lifecycle.ViewModelStoreOwner

/**
 * The two steps of androidx.lifecycle's ViewTreeViewModelStoreOwner lookup, under the shrunk name the
 * files use: C goes from a view to its parent view, D reads a view's view model store owner tag.
 */
object a_2 {
    @JvmField
    val C: (View) -> View? = { view -> view.parent as? View }

    @JvmField
    val D: (View) -> ViewModelStoreOwner? = { view ->
        view.getTag(androidx.lifecycle.viewmodel.R.id.view_tree_view_model_store_owner) as? ViewModelStoreOwner
    }
}
