/*
 * Shows the extended project info as a RecyclerView list and forwards each row action from
 * ProjectInfoExtendedAdapter to a callback property, which ProjectInfoWindow assigns after
 * construction. The adapter is built once in init. setProjectInfoExtendedVisible swaps its items
 * and refreshes it, and setRestorePolicy can reset the scroll position.
 */
package com.pelnodor.luma.ui.custom.project.window.infowindow

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

import com.luma_touch.lumafusion.edu.R
import com.luma_touch.lumafusion.edu.databinding.ProjectInfoExtendedViewBinding
import com.pelnodor.luma.domain.entity.project.info.ProjectInfoExtended

class ProjectInfoExtendedView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {
    val binding = ProjectInfoExtendedViewBinding.inflate(LayoutInflater.from(context), this, true)
    var onShowLessClicked: () -> Unit = {}
    var onEditNameClicked: (String) -> Unit = {}
    var onEditNotesClicked: (String) -> Unit = {}
    var onChangeColorTagClicked: (Int) -> Unit = {}
    var onEditLayerTextClicked: (String, Int, Int) -> Unit = { _, _, _ -> }
    var onValsaRaIdClicked: (Int?, String) -> Unit = { _, _ -> }


    fun setProjectInfoExtendedVisible(projectInfoExtended: List<ProjectInfoExtended>) {
        this.isVisible = true
        // Items are replaced in place in the adapter's own list, so that list must stay mutable,
        // and notifyDataSetChanged then redraws every row. An empty input leaves an empty list.
        val adapter = binding.rvProjectInfoExtended.adapter as ProjectInfoExtendedAdapter
        val items = adapter.items
        items.clear()
        items.addAll(projectInfoExtended)
        adapter.notifyDataSetChanged()
    }

    fun setRestorePolicy(enabled: Boolean) {
        val recyclerView = binding.rvProjectInfoExtended
        // A true value does nothing, and the adapter's restoration policy set in init is not
        // changed here.
        if (!enabled) {
            recyclerView.scrollToPosition(0)
        }
    }

    init {
        binding.ivShowLess.setOnClickListener {
            onShowLessClicked.invoke()
        }
        // Each lambda reads the view's callback property when a row is tapped, not when the
        // adapter is built, so callbacks assigned after construction still receive the events.
        val adapter = ProjectInfoExtendedAdapter(
            onEditNameClicked = { name ->
                onEditNameClicked(name)
            },
            onEditNotesClicked = { notes ->
                onEditNotesClicked(notes)
            },
            onEditLayerTextClicked = { text, layerId, position ->
                onEditLayerTextClicked(text, layerId, position)
            },
            onChooseColorClicked = { color ->
                onChangeColorTagClicked(color)
            },
            onValsaRaIdClicked = { id: Int?, clipId: String ->
                onValsaRaIdClicked(id, clipId)
            }
        )
        binding.rvProjectInfoExtended.apply {
            this.adapter = adapter
            // PREVENT_WHEN_EMPTY holds back restoring the saved scroll position until the adapter
            // has items, so the restore is not spent on an empty list.
            adapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
            // The divider is added only if the drawable resolves; otherwise the list has no
            // divider.
            ResourcesCompat.getDrawable(context.resources, R.drawable.project_info_divider, context.theme)?.let {
                addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                    setDrawable(it)
                })
            }
        }
    }
}
