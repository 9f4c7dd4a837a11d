/*
 * Shows a keyword count as a button label and an icon, and sends taps on either view to one
 * callback. Setting count redraws both views: zero hides the button and shows the empty icon, and
 * any other value shows the button with the number and the clear icon. Nothing is redrawn until
 * count is first assigned, so until then both views keep their layout defaults.
 */
package com.pelnodor.luma.ui.screens.gallery.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import com.luma_touch.lumafusion.edu.R
import app.ui.binding.EditNotesBinding
import androidx.viewbinding.ViewBindings

class KeywordCounterView : FrameLayout {
    private val binding: EditNotesBinding

    /**
     * Called for taps on both the button and the icon; it is read at tap time, so it can be
     * replaced after construction.
     */
    var onClearCountClicked: () -> Unit = { }
    var count: Int = INITIAL_COUNT
        set(value) {
            field = value
            setUpKeywordImage(value)
            setUpKeywordButtonCount(value)
        }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.keyword_counter_view, this, false)
        addView(view)
        // Each lookup throws with the resource name if the layout lacks the view, so a broken
        // layout fails at construction.
        val button = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btnKeywordCounter)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.btnKeywordCounter)
            )
        val image = ViewBindings.findChildViewById<ImageView>(view, R.id.ivKeyword)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.ivKeyword)
            )
        // the last argument tells which layout the shared binding holds
        binding = EditNotesBinding(view as ConstraintLayout, button, image, 2)
        image.setOnClickListener { onClearCountClicked() }
        button.setOnClickListener { onClearCountClicked() }
    }

    private fun setUpKeywordButtonCount(count: Int) {
        (binding.firstView as MaterialButton).apply {
            // Example: count 3 shows the button labelled "3"; count 0 hides it.
            this.visibility = if (count == INITIAL_COUNT) View.GONE else View.VISIBLE
            this.text = count.toString()
        }
    }

    private fun setUpKeywordImage(count: Int) = (binding.secondView as ImageView).run {
        this.setImageResource(
            if (count == INITIAL_COUNT) R.drawable.ic_empty_tags
            else R.drawable.ic_clear_tags
        )
    }

    companion object {
        const val INITIAL_COUNT = 0
    }
}
