package ui.shortcuts

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.datastore.DispatchLambda
import app.ui.adapters.ItemAdapter
import app.ui.binding.ShortcutGroupTitleHolder

/**
 * Item decoration of the shortcuts list (the Java listeners name it com.google.android.material.datepicker.j_2 and
 * add it to / remove it from the list as the grid / filtered mode changes). It holds the list adapter and the
 * context from which DispatchLambda kind 27 inflates its group-title header.
 * What it draws is not shown by any caller: it draws nothing of its own.
 */
class ShortcutsScroller(
    val adapter: ItemAdapter,
    @JvmField val c: Context,
) : RecyclerView.ItemDecoration() {
    /** The group-title row inflated from [c] (DispatchLambda kind 27). */
    val header: ShortcutGroupTitleHolder by lazy { DispatchLambda(this, 27).invoke() as ShortcutGroupTitleHolder }
}
