@file:JvmName("ViewExtensionCalls")

package app.export.files

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.luma.sorting.ImportThumbnailDecoration

/*
 * Helpers of ViewExtensionsKt in the extension form their Kotlin callers use (the import windows);
 * each hands on to the Java helper.
 */

/** Calls [onTextChanged] with the text, [delay] ms after the last edit. */
fun EditText.addLambdaTextWatcher(delay: Long, onTextChanged: (String) -> Unit) =
    ViewExtensionsKt.addLambdaTextWatcher(this, delay, onTextChanged)

/** True when [decoration] is among this list's item decorations. */
fun RecyclerView.hasItemDecoration(decoration: ImportThumbnailDecoration): Boolean =
    ViewExtensionsKt.hasItemDecoration(this, decoration)
