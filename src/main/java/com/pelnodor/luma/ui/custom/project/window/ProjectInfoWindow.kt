/*
 * Hosts a panel that switches between a one-line summary view and an extended list view, and opens
 * edit dialogs for a name, notes and layer text. updateProjectInfo stores the data and draws
 * whichever mode infoViewMode names. The child views' show-more and show-less taps flip that mode
 * and report it through onPanelTypeChanged. A tap on an edit action sets a pending state in the
 * companion object before its dialog opens, and each dialog records typed text back into that
 * state. Because the pending states and the mode live in the companion, they outlive this
 * instance, so showExtendedInfo can reopen dialogs still marked as opened.
 */
package com.pelnodor.luma.ui.custom.project.window

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.core.view.isVisible

import com.luma_touch.lumafusion.edu.R
import com.luma_touch.lumafusion.edu.databinding.ProjectInfoFullWindowBinding
import com.pelnodor.luma.domain.entity.project.info.InfoWindowType
import com.pelnodor.luma.domain.entity.project.info.ProjectInfoExtended
import com.pelnodor.luma.ui.custom.project.window.infowindow.ProjectInfoExtendedAdapter

import androidx.appcompat.app.AlertDialog

import helpers.AudioFormatter

import app.model.SizeMode

import app.projectinfo.ChangeLayerTextDialogState
import app.projectinfo.ChangeNameDialogState
import app.projectinfo.ChangeNotesDialogState

class ProjectInfoWindow(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    /**
     * Inflated with attachToParent true, so the layout is added as this view's child during
     * construction.
     */
    val binding = ProjectInfoFullWindowBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Last data given to updateProjectInfo, kept so the show-more and show-less taps can redraw
     * either mode without new input.
     */
    @JvmField internal var projectInfoList = listOf<ProjectInfoExtended>()
    @JvmField internal var smallInfo = ""
    /**
     * Picks the name dialog title and is passed along with name, notes and color tag events; it
     * stays Project until updateProjectInfo sets it.
     */
    @JvmField internal var infoWindowType: InfoWindowType = InfoWindowType.Project
    var onPanelTypeChanged: (SizeMode) -> Unit = {}
    @JvmField var onNameChanged: (InfoWindowType, String) -> Unit = { _, _ -> }
    /**
     * Nullable, unlike the other callbacks, so a layer text edit is dropped when no listener is
     * set.
     */
    @JvmField var onLayerTextChanged: ((Int, String) -> Unit)? = null
    @JvmField var onNotesChanged: (String, InfoWindowType) -> Unit = { _, _ -> }
    var onColorTagChanged: (Int, InfoWindowType) -> Unit = { _, _ -> }
    var onValsaRaIdClicked: (Int?, String) -> Unit = { _, _ -> }
    /**
     * Each field holds the open dialog or null, and a null value is what lets a new dialog of that
     * kind open, so every close path must reset it.
     */
    private var nameDialog: AlertDialog? = null
    @JvmField internal var notesDialog: AlertDialog? = null
    private var textDialog: AlertDialog? = null

    private fun setUpProjectInfo(smallInfo: String) {
        // infoViewMode is in the companion object, so setting it here also decides which mode the
        // next updateProjectInfo on any instance draws.
        infoViewMode = SizeMode.Small
        binding.projectInfo.setSmallInfoVisible(smallInfo)
        binding.projectInfoExtended.isVisible = false
    }

    private fun setUpProjectInfoList(projectInfoExtendedList: List<ProjectInfoExtended>) {
        infoViewMode = SizeMode.Extended
        binding.projectInfo.isVisible = false
        binding.projectInfoExtended.setProjectInfoExtendedVisible(projectInfoExtendedList)
    }

    fun showNameDialog(name: String) {
        // Any window type other than Project gets the clip title.
        val titleResId = if (infoWindowType == InfoWindowType.Project) {
            R.string.project_info_window_project_name_title
        } else {
            R.string.project_info_window_clip_name_title
        }
        // The first lambda copies each input into pendingNameState so a reopened dialog shows the
        // typed text, the second reports the text to onNameChanged with the current window type,
        // and the third closes through dismissNameDialog.
        nameDialog = AudioFormatter.showEditTextDialog(
            context,
            context.getString(titleResId),
            name,
            { input -> pendingNameState = pendingNameState.copy(name = input) },
            { input -> onNameChanged(infoWindowType, input) },
            { dismissNameDialog() },
            {}
        )
    }

    fun showNotesDialog(notes: String) {
        notesDialog = AudioFormatter.showEditNotesDialog(
            context,
            notes,
            { input -> pendingNotesState = pendingNotesState.copy(notes = input) },
            {
                // Reports the text that the first lambda recorded in pendingNotesState, not a
                // value passed to this lambda, then marks the notes dialog closed and frees the
                // field so it can open again.
                onNotesChanged(pendingNotesState.notes, infoWindowType)
                pendingNotesState = pendingNotesState.copy(isOpened = false)
                notesDialog = null
            },
            48,
            {}
        )
    }

    fun showTextDialog(text: String) {
        textDialog = AudioFormatter.showEditTextDialog(
            context,
            context.getString(R.string.project_info_window_text_title),
            text,
            { input -> pendingTextState = pendingTextState.copy(text = input) },
            { input -> onLayerTextChanged?.invoke(pendingTextState.layerId, input) },
            { dismissTextDialog() },
            {}
        )
    }

    fun disableRestorePolicy() {
        // Only a false value is passed, which scrolls the extended list back to its first row.
        binding.projectInfoExtended.setRestorePolicy(false)
    }

    fun dismissAllDialogs() {
        // Dismiss listeners are cleared before dismissing, so closing here does not run whatever
        // listener the dialogs carry. The pending states are left as they are, so an entry still
        // marked opened is reopened by the next showExtendedInfo.
        notesDialog?.setOnDismissListener(null)
        nameDialog?.setOnDismissListener(null)
        textDialog?.setOnDismissListener(null)
        notesDialog?.dismiss()
        nameDialog?.dismiss()
        textDialog?.dismiss()
        notesDialog = null
        nameDialog = null
        textDialog = null
    }

    /** The name was saved (InfoWindowCallback): the name dialog closes. */
    fun finishEditing() = dismissNameDialog()

    /** The name was saved in the clip preview (ViewEventHandler 4): the name dialog closes, as [finishEditing]. */
    fun close() = dismissNameDialog()

    fun dismissNameDialog() {
        // Marking the state closed keeps showExtendedInfo from reopening this dialog later.
        pendingNameState = pendingNameState.copy(isOpened = false)
        nameDialog?.dismiss()
        nameDialog = null
    }

    fun dismissTextDialog() {
        pendingTextState = pendingTextState.copy(isOpened = false)
        textDialog?.dismiss()
        textDialog = null
    }

    /**
     * The cast holds because ProjectInfoExtendedView installs a ProjectInfoExtendedAdapter on this
     * list in its init.
     */
    fun notifyItemChanged(position: Int) =
        (binding.projectInfoExtended.binding.rvProjectInfoExtended.adapter as ProjectInfoExtendedAdapter)
            .notifyItemChanged(position)

    fun updateProjectInfo(
        projectInfoExtended: List<ProjectInfoExtended>,
        smallInfo: String,
        infoWindowType: InfoWindowType
    ) {
        this.projectInfoList = projectInfoExtended
        this.smallInfo = smallInfo
        this.infoWindowType = infoWindowType
        // With the shared mode at Small only the summary is redrawn; at Extended the list is
        // redrawn and pending dialogs may reopen.
        when (infoViewMode) {
            SizeMode.Small -> setUpProjectInfo(smallInfo)
            SizeMode.Extended -> showExtendedInfo(projectInfoExtended)
        }
    }

    // Shows the extended list and reopens the dialogs that are still marked as opened.
    fun showExtendedInfo(projectInfoExtendedList: List<ProjectInfoExtended>) {
        setUpProjectInfoList(projectInfoExtendedList)
        val extendedView = binding.projectInfoExtended
        if (pendingNameState.isOpened) {
            // Posting defers the reopen until the view's message queue runs. The null check inside
            // skips it if a dialog of that kind was opened meanwhile, for example when
            // showExtendedInfo runs twice before the queue drains.
            extendedView.postDelayed({
                if (nameDialog == null) showNameDialog(pendingNameState.name)
            }, 0)
        }
        if (pendingNotesState.isOpened) {
            extendedView.postDelayed({
                if (notesDialog == null) showNotesDialog(pendingNotesState.notes)
            }, 0)
        }
        if (pendingTextState.isOpened) {
            extendedView.postDelayed({
                if (textDialog == null) showTextDialog(pendingTextState.text)
            }, 0)
        }
    }

    init {
        // onPanelTypeChanged runs after the switch, so it receives the mode just set: Extended on
        // show more, Small on show less.
        binding.projectInfo.onShowMoreClicked = {
            showExtendedInfo(projectInfoList)
            onPanelTypeChanged(infoViewMode)
        }
        binding.projectInfoExtended.onShowLessClicked = {
            setUpProjectInfo(smallInfo)
            onPanelTypeChanged(infoViewMode)
        }
        // Marks the dialog opened and records the name before showing it; a second tap while a
        // dialog is open only updates the pending name.
        binding.projectInfoExtended.onEditNameClicked = { name ->
            pendingNameState = pendingNameState.copy(isOpened = true, name = name)
            if (nameDialog == null) {
                showNameDialog(pendingNameState.name)
            }
        }
        binding.projectInfoExtended.onEditNotesClicked = { notes ->
            pendingNotesState = pendingNotesState.copy(isOpened = true, notes = notes)
            if (notesDialog == null) {
                showNotesDialog(pendingNotesState.notes)
            }
        }
        binding.projectInfoExtended.onChangeColorTagClicked = { color ->
            onColorTagChanged(color, infoWindowType)
        }
        // The whole state is replaced, so the layer id and position from this tap are the ones
        // onLayerTextChanged later receives.
        binding.projectInfoExtended.onEditLayerTextClicked = { text, layerId, position ->
            pendingTextState = ChangeLayerTextDialogState(true, text, layerId, position)
            if (textDialog == null) {
                this.showTextDialog(pendingTextState.text)
            }
        }
        binding.projectInfoExtended.onValsaRaIdClicked = { id, clipId ->
            onValsaRaIdClicked(id, clipId)
        }
    }

    // Shared across instances so that showExtendedInfo can restore open dialogs.
    companion object {
        /**
         * A fresh panel draws the summary until show more is tapped.
         */
        @JvmField var infoViewMode: SizeMode = SizeMode.Small
        @JvmField var pendingNameState: ChangeNameDialogState = ChangeNameDialogState(false, "")
        @JvmField var pendingTextState: ChangeLayerTextDialogState = ChangeLayerTextDialogState(false, "", -1, 0)
        @JvmField var pendingNotesState: ChangeNotesDialogState = ChangeNotesDialogState(false, "")

        // members other files call
        /** The one-line summary shown (InfoWindowActionHandler's show-less). */
        @JvmStatic
        fun showSmallInfo(window: ProjectInfoWindow, smallInfo: String) = window.setUpProjectInfo(smallInfo)
    }
}
