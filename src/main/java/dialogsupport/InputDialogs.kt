package dialogsupport

import android.content.Context
import android.content.DialogInterface
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.viewbinding.ViewBinding
import app.export.files.EditorActionListener
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.ui.custom.project.window.popuptitle.PopupWindowTitleView
import popups.InputDialogStyle

/**
 * The app's one-field input dialog (project rename: ProjectListFragmentLambda 27; new export folder:
 * ExportInfoWindow through dialogs.AudioFormatter.createDialog). The callers' bindings differ, so the
 * dialog works on the binding's root: the title goes to its PopupWindowTitleView (or the dialog title
 * when it has none), the first EditText is the field.
 */
object InputDialogs {

    /**
     * Shows the dialog with [text] in the field. Each edit goes to [onTextChanged]; OK and the keyboard's
     * Done (EditorActionListener 0) hand the text to [onConfirm] and leave the dialog open (the caller
     * closes it, or shows an error in its binding);
     * Cancel closes it; [onDismiss] runs when it closes. [widthRes]/[heightRes] are dimension resources
     * for the window size and [gravity] its placement (0: left as is). [style] and [mask] (the compiled
     * defaults mask) change nothing here.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun showInputDialog(
        context: Context,
        title: String,
        text: String,
        binding: ViewBinding,
        onTextChanged: ((String) -> Any?)?,
        onConfirm: ((String) -> Any?)?,
        onDismiss: (() -> Any?)?,
        widthRes: Int,
        heightRes: Int,
        gravity: Int,
        style: InputDialogStyle?,
        mask: Int,
    ): AlertDialog {
        val root = binding.root
        val titleView = root.findFirst(PopupWindowTitleView::class.java)
        val field = root.findFirst(EditText::class.java)
        val builder = AlertDialog.Builder(context).setView(root)
        if (titleView == null) builder.setTitle(title) else titleView.setPopupWindowTitle(title)
        builder.setPositiveButton(R.string.OK, null)
        builder.setNegativeButton(R.string.Cancel) { dialog, _ -> dialog.dismiss() }
        val dialog = builder.create()
        dialog.setOnDismissListener { onDismiss?.invoke() }
        field?.setText(text)
        field?.setSelection(text.length)
        if (onConfirm != null) field?.setOnEditorActionListener(EditorActionListener(onConfirm, 0))
        field?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                onTextChanged?.invoke(s?.toString().orEmpty())
            }
        })
        dialog.show()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE)?.setOnClickListener {
            onConfirm?.invoke(field?.text?.toString().orEmpty())
        }
        val window = dialog.window
        if (window != null) {
            val res = context.resources
            if (widthRes != 0 && heightRes != 0) {
                window.setLayout(res.getDimensionPixelSize(widthRes), res.getDimensionPixelSize(heightRes))
            }
            if (gravity != 0) window.setGravity(gravity)
        }
        field?.requestFocus()
        return dialog
    }

    private fun <T : View> View.findFirst(type: Class<T>): T? {
        if (type.isInstance(this)) return type.cast(this)
        if (this is ViewGroup) {
            for (i in 0 until childCount) getChildAt(i).findFirst(type)?.let { return it }
        }
        return null
    }
}
