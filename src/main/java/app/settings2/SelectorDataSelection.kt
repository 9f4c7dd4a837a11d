package app.settings2

import ui.selector.SelectorData

/** The same selector with [selectedItem] marked as the chosen one. */
fun SelectorData.withSelectedItem(selectedItem: Any?): SelectorData = SelectorData.withSelectedItem(this, selectedItem)
