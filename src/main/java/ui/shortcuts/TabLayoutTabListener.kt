package ui.shortcuts

import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.launch

/**
 * Tab listener of the shortcuts dialog: picking a tab scrolls the list to that tab's group
 * (ScrollToGroupCoroutine finds the group's title row by the tab's title and emits ScrollToPosition).
 * TabScrollChangeListener detaches it while it selects tabs itself.
 */
class TabLayoutTabListener(private val dialog: ShortcutsInfoDialog) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab?) {
        val viewModel = dialog.viewModel
        val title = dialog.getTabTitle(tab)
        viewModel.coroutineScope.launch { ScrollToGroupCoroutine(title, viewModel).invoke(this) }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) = Unit

    override fun onTabReselected(tab: TabLayout.Tab?) = Unit
}
