package app.recording

import android.view.View
import androidx.lifecycle.LifecycleOwner

/**
 * The two steps of androidx.lifecycle's ViewTreeLifecycleOwner lookup, under the name the files
 * use: PARENT goes from a view to its parent view, LIFECYCLE_OWNER reads a view's lifecycle owner tag.
 */
object EmptyTrackFilter {
    @JvmField
    val PARENT: (View) -> View? = { view -> view.parent as? View }

    @JvmField
    val LIFECYCLE_OWNER: (View) -> LifecycleOwner? = { view ->
        view.getTag(androidx.lifecycle.runtime.R.id.view_tree_lifecycle_owner) as? LifecycleOwner
    }
}
