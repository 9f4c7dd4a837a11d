package app.common

import app.project.sorting.SingleSelectionItem

/** The app's list helper R8 merged under this name (the gallery's view-and-sort field list, DelegatingFunction 29). */
object AudioFormatter {
    /** A copy of [items] (SingleSelectionItems) where only the item holding [selected] is marked selected. */
    @JvmStatic
    fun combine(items: List<*>, selected: Any?): ArrayList<SingleSelectionItem> =
        items.mapTo(ArrayList()) {
            val item = it as SingleSelectionItem
            SingleSelectionItem(item.item, item.resId, item.iconId, item.item == selected, item.text)
        }
}
