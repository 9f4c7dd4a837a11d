package runnables

import app.effect.ui.VideoFiltersFragment
import app.videofilter2.OpenedFilterItemState
import app.videofilter2.OpenedNameEditState
import com.luma_touch.lumafusion.edu.databinding.FragmentVideoFiltersBinding

/**
 * A posted action of the video filter screen [target] with [payload], chosen by [kind] (VideoFiltersObserver):
 * 8, its save window opens at the add button with the opened state; 9, its rename window opens.
 */
class DispatchRunnable(private val kind: Int, private val target: Any, private val payload: Any) : Runnable {
    override fun run() {
        val fragment = target as VideoFiltersFragment
        when (kind) {
            8 -> fragment.saveUserPresetWindow.applyState((fragment.binding as FragmentVideoFiltersBinding).ivAddUserPresets, payload as OpenedNameEditState)
            9 -> fragment.renameUserPresetWindow.applyState(payload as OpenedFilterItemState)
        }
    }
}
