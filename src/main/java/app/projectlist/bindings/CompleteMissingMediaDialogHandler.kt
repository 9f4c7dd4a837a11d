package app.projectlist.bindings

import androidx.appcompat.app.AlertDialog
import app.project.ProjectViewModel
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.project.warning.CompleteMissingMediaDialogState
import com.pelnodor.luma.ui.screens.projectlist.ProjectListFragment

/**
 * Shows the result of the missing-media search (ProjectListViewState.completeMissingMediaDialogState):
 * Open shows the found and still-missing counts, Closed dismisses it. Dismissing closes the state
 * through ProjectViewModel.closeCompleteMissingMediaDialog. No string for the counts is in the
 * resources, so the message is built from the two numbers.
 */
class CompleteMissingMediaDialogHandler(private val fragment: ProjectListFragment) :
    (CompleteMissingMediaDialogState) -> Unit {
    private var dialog: AlertDialog? = null

    override fun invoke(state: CompleteMissingMediaDialogState) {
        when (state) {
            is CompleteMissingMediaDialogState.Open -> {
                val activity = fragment.activity ?: return
                dialog?.setOnDismissListener(null)
                dialog?.dismiss()
                dialog = MaterialAlertDialogBuilder(activity, R.style.HelpAndSettingsDialogStyle)
                    .setTitle(R.string.search_missing_media_title)
                    .setMessage("${state.foundMedia} / ${state.foundMedia + state.missingMedias}")
                    .setPositiveButton(R.string.OK, null)
                    .setOnDismissListener {
                        dialog = null
                        (fragment.viewModel as ProjectViewModel).closeCompleteMissingMediaDialog()
                    }
                    .show()
            }
            CompleteMissingMediaDialogState.Closed -> {
                val shown = dialog
                dialog = null
                shown?.setOnDismissListener(null)
                shown?.dismiss()
            }
        }
    }
}
