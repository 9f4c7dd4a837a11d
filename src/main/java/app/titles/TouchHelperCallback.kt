package app.titles

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * The title layers list's drag callback (TitleSettingsFragment.itemTouchHelper; a drag starts from the layer
 * handle, TitleFunctionAdapter 29): rows move up and down, no swipe. A move reorders the editor's layer list
 * the same way and writes it back (updateLayers). The list is taken to be shown in the state's order.
 */
class TouchHelperCallback(private val fragment: TitleSettingsFragment) : ItemTouchHelper.Callback() {

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder,
    ): Boolean {
        val viewModel = fragment.windowProperties
        val layers = viewModel.currentState.titleLayerList.toMutableList()
        val from = viewHolder.absoluteAdapterPosition
        val to = target.absoluteAdapterPosition
        if (from !in layers.indices || to !in layers.indices) return false
        layers.add(to, layers.removeAt(from))
        viewModel.updateLayers(layers)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
}
