package helpers

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import app.ui.binding.EditNotesBinding
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.ui.custom.project.window.title.ProjectTitleView

/**
 * The info window's edit dialogs (ProjectInfoWindow: clip/project name, layer text, notes), built the
 * way the project list's notes dialog is (ProjectListTask case 3): the edit_notes_window layout with
 * its title view, every change reported, the keyboard shown 200 ms after the dialog, and the edit
 * finished when the dialog is dismissed.
 */
object AudioFormatter {

    /**
     * A one-field edit dialog titled [title] starting with [text]. Each change goes to [onChanged];
     * dismissing the dialog confirms the current text ([onConfirm]) and then calls [onDismiss].
     * [onShown] runs once the dialog is on screen.
     */
    fun showEditTextDialog(
        context: Context,
        title: String,
        text: String,
        onChanged: (String) -> Unit,
        onConfirm: (String) -> Unit,
        onDismiss: () -> Unit,
        onShown: () -> Unit,
    ): AlertDialog {
        val binding = EditNotesBinding.inflate(LayoutInflater.from(context))
        val editText = binding.firstView as AppCompatEditText
        val dialog = build(context, binding, title, text, onChanged)
        dialog.setOnDismissListener {
            onConfirm(editText.text?.toString().orEmpty())
            onDismiss()
        }
        dialog.show()
        onShown()
        return dialog
    }

    /**
     * The notes dialog: [notes] to edit, each change to [onChanged], [onDismiss] when it closes.
     * [gravity] places the dialog's window (48 is Gravity.TOP). [onShown] runs once it is on screen.
     */
    fun showEditNotesDialog(
        context: Context,
        notes: String,
        onChanged: (String) -> Unit,
        onDismiss: () -> Unit,
        gravity: Int,
        onShown: () -> Unit,
    ): AlertDialog {
        val binding = EditNotesBinding.inflate(LayoutInflater.from(context))
        val dialog = build(context, binding, context.getString(R.string.edit_notes_title), notes, onChanged)
        dialog.setOnDismissListener { onDismiss() }
        dialog.show()
        dialog.window?.setGravity(gravity)
        onShown()
        return dialog
    }

    private fun build(
        context: Context,
        binding: EditNotesBinding,
        title: String,
        text: String,
        onChanged: (String) -> Unit,
    ): AlertDialog {
        val dialog = AlertDialog.Builder(context).setView(binding.getRoot()).create()
        dialog.setCanceledOnTouchOutside(true)
        val editText = binding.firstView as AppCompatEditText
        editText.setText(text)
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) = onChanged(s?.toString().orEmpty())
        })
        editText.requestFocus()
        editText.setSelection(text.length)
        editText.postDelayed({
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager
            imm.showSoftInput(editText, 0)
        }, 200L)
        val titleView = binding.secondView as ProjectTitleView
        titleView.setTitleColor(R.color.mainPanelBackground)
        titleView.setTitle(title)
        return dialog
    }
}
