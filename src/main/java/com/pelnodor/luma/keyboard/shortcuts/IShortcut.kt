package com.pelnodor.luma.keyboard.shortcuts

/**
 * A keyboard shortcut: the key codes that must be down together, its description for the
 * shortcuts list, and the group it is listed under.
 */
interface IShortcut {
    val keys: List<Int>
    val descriptionRes: Int?
    val group: GroupType?

    /** The groups of the shortcuts list. */
    sealed class GroupType {
        /** The group's tab title (ShortcutTabsCollector); no group title string is in the resources, so none has one. */
        open val titleRes: Int? get() = null

        object File : GroupType()
        object Edit : GroupType()
        object View : GroupType()
        object Markers : GroupType()
        object Tracks : GroupType()
        object Window : GroupType()
    }
}
