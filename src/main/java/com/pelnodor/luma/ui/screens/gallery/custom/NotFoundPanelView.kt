/*
 * Shows a message with a close icon: the text comes from setMessage, and a tap on the icon calls
 * onNotFoundPanelClicked. Inflation and view lookup happen once during construction, and the
 * binding keeps the message view for later updates.
 */
package com.pelnodor.luma.ui.screens.gallery.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.luma_touch.lumafusion.edu.R
import app.ui.binding.ConstraintImageTextBinding
import androidx.viewbinding.ViewBindings

class NotFoundPanelView : FrameLayout {

    private val binding: ConstraintImageTextBinding
    /**
     * Read at tap time, so it may be assigned at any point after construction; the default does
     * nothing.
     */
    var onNotFoundPanelClicked: () -> Unit = { }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.not_found_panel_view, this, false)
        addView(view)
        // A missing view makes construction throw with its resource name, and a root that is not a
        // ConstraintLayout fails the cast below.
        val closeView = ViewBindings.findChildViewById<ImageView>(view, R.id.ivCloseView)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.ivCloseView)
            )
        val messageView = ViewBindings.findChildViewById<TextView>(view, R.id.tvNotFoundMessage)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.tvNotFoundMessage)
            )
        // the last argument tells which layout the shared binding holds
        binding = ConstraintImageTextBinding(view as ConstraintLayout, closeView, messageView, 0)
        closeView.setOnClickListener { onNotFoundPanelClicked() }
    }

    fun setMessage(message: String) {
        binding.title.text = message
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
