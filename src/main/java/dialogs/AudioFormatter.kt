package dialogs

import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.viewbinding.ViewBinding
import dialogsupport.InputDialogs
import popups.InputDialogStyle

/** The input dialog under the name ExportInfoWindow calls (its new-folder dialog): InputDialogs.showInputDialog. */
object AudioFormatter {
    @JvmStatic
    fun createDialog(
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
    ): AlertDialog = InputDialogs.showInputDialog(
        context, title, text, binding, onTextChanged, onConfirm, onDismiss, widthRes, heightRes, gravity, style, mask,
    )
}
