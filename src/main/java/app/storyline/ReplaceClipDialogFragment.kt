/*
 * Shows a replace-clip dialog whose optional title and message, given as string resources, appear
 * together in a single centred TextView used as the dialog's custom view. The title is bold and
 * the message is slightly smaller. An optional item array sends its clicks to a
 * MultiActionClickListener. The dialog is built only while an activity is attached and is
 * dismissed whenever the fragment stops.
 */
package app.storyline

import android.app.Dialog
import android.os.Bundle
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder as DialogBuilder
import app.settings2.MultiActionClickListener
import app.storyline.drag.ReplaceClipAction
import com.luma_touch.lumafusion.edu.R

class ReplaceClipDialogFragment(private val titleRes: Int? = null, private val messageRes: Int? = null, private val itemsRes: Int? = null, @JvmField val listener: ReplaceClipAction? = null) : DialogFragment() {

    /** The Java dialog coroutines' call (ReplaceDurationDialogCoroutine...): [defaultsMask] marks the button labels left at their defaults (none set). */
    constructor(titleRes: Int?, messageRes: Int?, itemsRes: Int?, listener: ReplaceClipAction?, defaultsMask: Int) : this(titleRes, messageRes, itemsRes, listener)

    private val positiveRes: Int? = null
    private val negativeRes: Int? = null
    private val neutralRes: Int? = null
    private val clickListener = MultiActionClickListener(this, 6)

    /**
     * Dismissing with state loss allowed means the dialog never outlives a stop, for example when
     * the app goes to the background, and does not fail if state was already saved.
     */
    override fun onStop() {
        super.onStop()
        dismissAllowingStateLoss()
    }

    /**
     * Throws IllegalStateException when activity returns null, so this must run only while the fragment
     * is attached.
     */
    override fun onCreateDialog(state: Bundle?): Dialog {
        // With no activity, the if yields null and the elvis at the end throws instead of
        // returning a dialog.
        val context = activity
        val alertDialog = if (context != null) {
            val builder = DialogBuilder(context, R.style.ReplaceClipDialogStyle)
            val textView = TextView(context)
            val activeContext = textView.getContext()
            val typedValue = TypedValue()
            var padding = 0
            // This reads the theme's dialogPreferredPadding and converts it to pixels for the
            // current display. If the attribute does not resolve, padding stays 0 on all four
            // sides.
            if (activeContext.getTheme().resolveAttribute(android.R.attr.dialogPreferredPadding, typedValue, true)) {
                padding = TypedValue.complexToDimensionPixelSize(typedValue.data, activeContext.getResources().getDisplayMetrics())
            }
            textView.setPadding(padding, padding, padding, padding)
            // -1 is the colour int for opaque white.
            textView.setTextColor(-1)
            textView.setGravity(Gravity.CENTER_HORIZONTAL)
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0f)
            // The title is followed by two line breaks so that a blank line separates it from the
            // message. Without a title, the text is just the message.
            var titleText = ""
            if (titleRes != null) {
                val title = context.getString(titleRes)
                titleText = "$title\n\n"
            }
            val msg = if (messageRes != null) context.getString(messageRes) else ""
            val spannable = SpannableString(titleText + msg)
            // StyleSpan(1) is bold, and 33 is SPAN_EXCLUSIVE_EXCLUSIVE. For a title "Replace",
            // titleText is "Replace\n\n" with length 9, so characters 0 to 9 are bold and the rest
            // is scaled to 0.88. With no title, the bold span is empty.
            spannable.setSpan(StyleSpan(1), 0, titleText.length, 33)
            spannable.setSpan(RelativeSizeSpan(0.88f), titleText.length, spannable.length, 33)
            textView.setText(spannable)
            builder.setView(textView)
            if (itemsRes != null) {
                builder.setItems(itemsRes, clickListener)
            }
            if (positiveRes != null) {
                builder.setPositiveButton(positiveRes, clickListener)
            }
            if (negativeRes != null) {
                builder.setNegativeButton(negativeRes, clickListener)
            }
            if (neutralRes != null) {
                builder.setNegativeButton(neutralRes, clickListener)
            }
            builder.create()
        } else {
            null
        }
        return alertDialog ?: throw IllegalStateException("Activity cannot be null")
    }

    /**
     * The dialog closes after a click (MultiActionClickListener): DialogFragment's dismiss with its two flags
     * (allow state loss, from onDismiss), as the Java helper passes them.
     */
    fun dismissWithResult(allowStateLoss: Boolean, @Suppress("UNUSED_PARAMETER") fromOnDismiss: Boolean) =
        if (allowStateLoss) dismissAllowingStateLoss() else dismiss()

    companion object {
        /** Read by the Java helper only to force class initialisation. */
        const val DEFAULT_LEVEL: Int = 0
    }
}
