/*
 * Turns import progress states into the contents of one progress dialog held by the activity. An
 * instance is used as a function of ImportDialogState, so each emitted state goes through invoke.
 * Extracting and downloading states show and size the dialog if it is not already up, then set its
 * title and either a progress bar with text or, once that phase is finished, a spinning indicator.
 * A done state dismisses the dialog.
 */
package app.diagnostics

import android.text.format.Formatter
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import app.transfer.ImportDialogState
import app.transfer.ImportStateDone
import app.transfer.ImportStateDownloading
import app.transfer.ImportStateExtracting
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.exportimport.importing.ImportType
import com.pelnodor.luma.ui.main.MainActivity

class ImportStateHandler(
    private val activity: MainActivity,
) : (ImportDialogState) -> Unit {
    override fun invoke(state: ImportDialogState) {
        when (state) {
            is ImportStateExtracting -> {
                // The dialog is shown and sized only when it isn't already showing, so later
                // progress updates only refresh its views and don't show it again.
                if (!activity.alertDialogHolder.isShowing) {
                    activity.lazyAlertDialog.value.show()
                    val dialogLayout = activity.importProgressDialogBinding.root
                    dialogLayout.updateLayoutParams<FrameLayout.LayoutParams> {
                        width = ViewGroup.LayoutParams.MATCH_PARENT
                        height = activity.resources.getDimensionPixelSize(R.dimen.export__progress_dialog_height)
                    }
                }

                activity.importProgressDialogBinding.run {
                    titleText.setText(R.string.import__extracting_archive)

                    // While extracting continues, the bar and text show progress; once finished,
                    // both are hidden and the spinner runs instead.
                    if (!state.finished) {
                        // Double arithmetic keeps small ratios from truncating to zero, e.g. 30 of
                        // 120 gives 3000.0 / 120 = 25.0, then 25; a total of 0 gives Infinity or
                        // NaN, which toInt turns into Int.MAX_VALUE or 0.
                        ppProgress.progress = (state.current * 100.0 / state.total).toInt()
                        ppProgress.isVisible = true
                        tvProgress.text = state.text
                        tvProgress.isVisible = true
                        spinner.stopSpinning()
                    } else {
                        ppProgress.isGone = true
                        tvProgress.isGone = true
                        spinner.startSpinning()
                    }
                }
            }

            is ImportStateDownloading -> {
                if (!activity.alertDialogHolder.isShowing) {
                    activity.lazyAlertDialog.value.show()
                    val dialogLayout = activity.importProgressDialogBinding.root
                    dialogLayout.updateLayoutParams<FrameLayout.LayoutParams> {
                        width = ViewGroup.LayoutParams.MATCH_PARENT
                        height = activity.resources.getDimensionPixelSize(R.dimen.export__progress_dialog_height)
                    }
                }

                activity.importProgressDialogBinding.run {
                    // The title depends on the import type; Media and TitleMedia share one string,
                    // and this when must cover every ImportType because its value is passed as an
                    // argument.
                    titleText.setText(
                        when (state.type) {
                            ImportType.Project -> R.string.import_project__project_downloading_title
                            ImportType.Media, ImportType.TitleMedia -> R.string.import_media__downloading_title
                            ImportType.Presets -> R.string.import_media__presets
                        }
                    )

                    if (!state.done) {
                        // Same percentage rule as extraction, e.g. 5,000,000 of 20,000,000 bytes
                        // gives 25.
                        ppProgress.progress = (state.downloaded * 100.0 / state.total).toInt()
                        ppProgress.isVisible = true
                        // Formatter.formatFileSize turns both byte counts into short,
                        // human-readable sizes for the progress string.
                        tvProgress.text = activity.getString(
                            R.string.import_project__downloading_progress,
                            Formatter.formatFileSize(tvProgress.context, state.downloaded),
                            Formatter.formatFileSize(tvProgress.context, state.total),
                        )
                        tvProgress.isVisible = true
                        spinner.stopSpinning()
                    } else {
                        tvProgress.isGone = true
                        ppProgress.isGone = true
                        spinner.startSpinning()
                    }
                }
            }

            is ImportStateDone -> {
                // Dismisses the dialog whether or not an earlier state showed it.
                activity.alertDialogHolder.dismiss()
            }
        }
    }
}
