package runnables

import androidx.recyclerview.widget.RecyclerView
import app.effect.ui.VideoFiltersFragment
import com.luma_touch.lumafusion.edu.databinding.FragmentVideoFiltersBinding

/**
 * A posted action on [target] with an [index], chosen by [kind]. Kind 3 (VideoFilterCallback): the
 * video filter screen's filters list scrolls to the selected filter's row.
 */
class IndexedRunnable(private val index: Int, private val kind: Int, private val target: Any) : Runnable {
    override fun run() {
        when (kind) {
            3 -> {
                val binding = (target as VideoFiltersFragment).binding as? FragmentVideoFiltersBinding ?: return
                (binding.filtersList as? RecyclerView)?.scrollToPosition(index)
            }
        }
    }
}
