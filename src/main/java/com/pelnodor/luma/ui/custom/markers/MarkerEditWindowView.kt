package com.pelnodor.luma.ui.custom.markers

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.export.files.FieldTextWatcher
import app.export.files.colorTagColorRes
import app.marker.ui.MarkerEditClickListener
import app.marker.ui.MarkerNameEditorActionListener
import app.ui.extensions.getTintedDrawable
import app.ui.extensions.hideKeyboard
import app.ui.extensions.showKeyboard
import app.ui.extensions.toStringOrNull
import com.luma_touch.lumafusion.edu.R
import com.luma_touch.lumafusion.edu.databinding.MarkerEditWindowBinding
import com.pelnodor.luma.domain.entity.project.color.ColorTag

/**
 * Marker editor window: shows a marker's name and colour tag and swaps between a read-only label
 * and a text field.
 */
class MarkerEditWindowView(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs) {

    companion object {
        const val DEFAULT_VALUE = 0

        // Read by the Java MarkerNameEditorActionListener (class initialisation only).
        const val DEFAULT = DEFAULT_VALUE
    }

    private val binding: MarkerEditWindowBinding

    var onEditButtonClicked: (() -> Unit)? get() = onDelete; set(value) { onDelete = value }
    var onColorTagButtonClicked: ((ColorTag) -> Unit)? get() = onApply; set(value) { onApply = value }

    /*
     * The same callbacks and colour as MarkerEditClickListener (Java) reads them as fields: the colour tag button
     * (click 0) hands the current colour to onApply, the edit button (click 1) calls onDelete.
     */
    @JvmField var onApply: ((ColorTag) -> Unit)? = null
    @JvmField var onDelete: (() -> Unit)? = null
    @JvmField var currentValue: ColorTag = ColorTag.Red
    var onTextChangeDone: ((String) -> Unit)? = null

    /**
     * Position, name and colour are written only through setMarkerData, so the window always
     * reflects the last marker passed in.
     */
    var markerPosition = DEFAULT_VALUE.toLong()
        private set
    @JvmField var markerName = ""

    /** [markerName] for the Java readers that call the getter (ColorTagSelectedAction, androidx.room.e_2 kinds 11/16). */
    fun getMarkerName(): String = markerName
    private var colorTag: ColorTag get() = currentValue; set(value) { currentValue = value }

    /** The shown marker's colour tag, which the colour tag button (MarkerEditClickListener 0) reports. */
    val currentColorTag: ColorTag get() = colorTag

    private var colorTagButtonSelected = false

    init {
        binding = MarkerEditWindowBinding.inflate(LayoutInflater.from(context), this, true)

        // Click types 0 and 1 tell the shared listener which button fired.
        binding.colorTagBtn.setOnClickListener(
            MarkerEditClickListener(
                markerEditWindowView = this,
                clickType = 0
            )
        )

        binding.editBtn.setOnClickListener(
            MarkerEditClickListener(
                markerEditWindowView = this,
                clickType = 1
            )
        )

        binding.editText.addTextChangedListener(FieldTextWatcher(1, this, binding))

        binding.editText.setOnEditorActionListener(
            MarkerNameEditorActionListener(
                markerEditWindowView = this,
                binding = binding
            )
        )
    }

    fun setMarkerData(name: String, colorTag: ColorTag, position: Long) {
        this.markerPosition = position
        this.markerName = name
        this.colorTag = colorTag

        // The cursor goes to the end of the name so typing appends rather than inserts.
        binding.editText.setText(name)
        binding.editText.setSelection(name.length)
        binding.tvName.text = name

        binding.colorTagBtn.setImageDrawable(
            context.getTintedDrawable(
                res = R.drawable.ic_color_button,
                colorRes = colorTag.colorTagColorRes()
            )
        )
    }

    fun setColorTagButtonSelected(selected: Boolean) {
        // Redraws only when the state flips, so repeated calls with the same value do nothing.
        if (selected != colorTagButtonSelected) {

            if (selected) {
                // Selected state uses the "none" icon variant, still tinted with the current tag
                // colour.
                binding.colorTagBtn.setImageDrawable(
                    context.getTintedDrawable(
                        res = R.drawable.ic_color_button_none,
                        colorRes = colorTag.colorTagColorRes()
                    )
                )
            } else {
                binding.colorTagBtn.setImageDrawable(
                    context.getTintedDrawable(
                        res = R.drawable.ic_color_button,
                        colorRes = colorTag.colorTagColorRes()
                    )
                )
            }
            colorTagButtonSelected = selected
        }
    }

    fun setEditMode(isOpen: Boolean) {
        if (isOpen) {
            binding.inputLayout.isVisible = true
            context.showKeyboard(binding.editText)
            // Falls back to position 0 when the text is null, so an empty field still gets a valid
            // cursor.
            binding.editText.setSelection(binding.editText.text?.toStringOrNull()?.length ?: DEFAULT_VALUE)
            binding.tvName.isGone = true
        } else {
            binding.inputLayout.isGone = true
            binding.tvName.isVisible = true
        }
    }

    /** Closes the name editor (the Java MarkerNameEditorActionListener's close(), as the Kotlin listener does). */
    fun close() = setEditMode(false)

    fun hideAndCloseKeyboard() {
        // Does nothing while already hidden, so the keyboard is not hidden twice.
        if (isVisible) {
            context.hideKeyboard(binding.editText)
            isGone = true
        }
    }

}

/** The window's button listener with the names this file gives its arguments (click type 0 colour tag, 1 edit). */
private fun MarkerEditClickListener(markerEditWindowView: MarkerEditWindowView, clickType: Int) =
    app.marker.ui.MarkerEditClickListener(markerEditWindowView, clickType)

/**
 * The name field's done action (MarkerNameEditorActionListener's body, on this window's binding):
 * the typed name is kept, shown and reported, then the editor closes. Other actions keep the IME's
 * default handling.
 */
private fun MarkerNameEditorActionListener(markerEditWindowView: MarkerEditWindowView, binding: MarkerEditWindowBinding) =
    android.widget.TextView.OnEditorActionListener { view, actionId, _ ->
        // 6 is the IME "done" action.
        if (actionId == 6) {
            val name = view.text.toString()
            markerEditWindowView.markerName = name
            binding.tvName.text = name
            markerEditWindowView.onTextChangeDone?.invoke(name)
            markerEditWindowView.setEditMode(false)
            true
        } else {
            false
        }
    }

/** The cursor of the name field (an EditText in the layout) goes to [index]. */
private fun android.widget.TextView.setSelection(index: Int) {
    (this as? android.widget.EditText)?.setSelection(index)
}
