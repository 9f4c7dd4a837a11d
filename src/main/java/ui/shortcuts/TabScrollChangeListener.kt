/*
 * Handles view scroll changes in one of two modes set by handlerType. A nonzero value treats the
 * context as a StorylineFragment and only asks it to sync view positions. Zero treats the context
 * as a ShortcutsInfoDialog and keeps the dialog's tab row in step with its shortcuts RecyclerView.
 * When the list cannot scroll further right, the last tab is selected. Otherwise the tab whose
 * title matches the scrolled container's leading TextView is selected. The dialog's tab listener
 * is detached around each selection.
 */
package ui.shortcuts

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment as x_2
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.pelnodor.luma.ui.screens.storyline.StorylineFragment
import com.google.android.material.tabs.TabLayout.Tab as TabLayoutTab

class TabScrollChangeListener(
    private val handlerType: Int,
    private val context: x_2
) : View.OnScrollChangeListener {

    override fun onScrollChange(
        scrollView: View?,
        scrollX: Int,
        scrollY: Int,
        oldScrollXX: Int,
        oldScrollY: Int
    ) {
        if (handlerType != 0) {
            (context as StorylineFragment).syncViewPositions()
            return
        }

        val dialog = context as ShortcutsInfoDialog

        var textView: TextView? = null
        // The scrolled view must be a ViewGroup; a null view or a plain view throws here.
        val container = scrollView as ViewGroup
        val firstChild = container.getChildAt(0)
        if (firstChild is TextView) {
            textView = firstChild
        }

        val tabLayout = dialog.binding!!.layTabs
        val recyclerView = dialog.binding!!.rvShortcuts
        val canScroll = recyclerView.canScrollHorizontally(1)
        val listener = dialog.tabSelectedListener

        // The listener is detached while selecting so the selection does not notify it
        if (!canScroll) {
            // With no tabs lastIndex is -1, so selectTab is given null.
            val lastIndex = tabLayout.tabCount - 1
            val lastTab = if (lastIndex < 0 || lastIndex >= tabLayout.tabCount) null
            else tabLayout.getTabAt(lastIndex)

            val tabLayout2 = dialog.binding!!.layTabs
            tabLayout2.removeOnTabSelectedListener(listener)
            tabLayout2.selectTab(lastTab)
            run {
                tabLayout2.addOnTabSelectedListener(listener)
            }
        } else {
            val tabCount = tabLayout.tabCount
            for (i in 0 until tabCount) {
                val tab = if (i < 0 || i >= tabLayout.tabCount) null
                else tabLayout.getTabAt(i)

                // The loop does not stop at a match. With no TextView child the right side is
                // null, so a tab matches only when its title comes back null.
                if (dialog.getTabTitle(tab) == textView?.text) {
                    val tabLayout3 = dialog.binding!!.layTabs
                    tabLayout3.removeOnTabSelectedListener(listener)
                    tabLayout3.selectTab(tab)
                    run {
                        tabLayout3.addOnTabSelectedListener(listener)
                    }
                }
            }
        }
    }
}
