/*
 * A header label plus a value text that shows the chosen SingleSelectionItem and opens a
 * SingleSelectionPopup anchored to that text when tapped. Nothing opens until setData runs,
 * because it stores the items, shows the first selected one and installs the click listener. Each
 * tap rewires the popup's open, dismiss and pick callbacks to update state and forward to onOpen,
 * onClose and onSelectItem. The title read from the XML attribute fills the header and is passed
 * on to the popup.
 */
package com.pelnodor.luma.ui.custom.selectorview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import databinding.SelectorViewBinding
import ui.selector.ComplexSelectorData
import ui.selector.ViewState
import ui.singleselect.SingleSelectionPopup
import app.project.sorting.SingleSelectionItem
import app.tooltip.StyleableAttrIds

@Suppress("MagicNumber", "UNCHECKED_CAST")
class ComplexSelectorView<T>(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, DEFAULT_VALUE) {

    companion object {
        private const val DEFAULT_VALUE = 0
    }

    private val binding = SelectorViewBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Starts empty, so tapping before setData does nothing: no click listener exists yet.
     */
    @JvmField var data: ComplexSelectorData = ComplexSelectorData(listOf<SingleSelectionItem>())
    /**
     * One popup instance is reused for every tap, and its callbacks are reassigned on each one.
     */
    @JvmField val popup = SingleSelectionPopup(context)
    var state: ViewState = ViewState.Closed
        set
    private var title: String? = null
    var onOpen: () -> Unit = {}
    var onClose: () -> Unit = {}
    var onSelectItem: (SingleSelectionItem) -> Unit = {}

    init {
        initFromAttrs(attrs)
    }

    /**
     * Sets data for complex selector and attach it to text view
     * @param data a list of [SingleSelectionItem]
     */
    fun setData(data: List<SingleSelectionItem>) {
        this.data = ComplexSelectorData(data)
        // When no item has isSelected set, null is passed, and showSelectedItem then writes the
        // string "null".
        showSelectedItem((this.data.items as List<SingleSelectionItem>).firstOrNull { it.isSelected })

        // Replaces any earlier listener, so calling setData again leaves one listener that opens
        // the new items.
        binding.tvTuningTypeValue.setOnClickListener {
            setUpPopup()
        }
    }

    fun setUpPopup() {
        with(popup) {
            onWindowOpened = {
                state = ViewState.Opened
                onOpen()
            }
            onWindowDismissed = {
                state = ViewState.Closed
                onClose()
            }
            // The popup hands back an untyped value, which is cast to SingleSelectionItem, so it
            // must be one of the items given at showAtAnchor.
            onFieldSelected = { selected: Any? -> val selectedSingleSelectionItem = selected as SingleSelectionItem
                state = ViewState.Closed
                showSelectedItem(selectedSingleSelectionItem)
                onSelectItem(selectedSingleSelectionItem)
            }
            // The title stays null when the layout sets no label attribute.
            showAtAnchor(this@ComplexSelectorView.binding.tvTuningTypeValue, this@ComplexSelectorView.data.items as List<SingleSelectionItem>, title)
        }
    }

    /**
     * Text is chosen in priority order: resId, then text, then item.toString(). For example, an
     * item with a null resId and text "Auto" shows "Auto".
     */
    fun showSelectedItem(selectedSingleSelectionItem: SingleSelectionItem?) {
        val resId = selectedSingleSelectionItem?.resId
        val text = selectedSingleSelectionItem?.text
        val obj = selectedSingleSelectionItem?.item

        binding.tvTuningTypeValue.apply {
            if (resId != null) {
                setText(resId)
            } else if (text != null) {
                this.text = text
            } else {
                this.text = obj.toString()
            }
        }
    }

    private fun initFromAttrs(attrs: AttributeSet?) {
        attrs?.let {
            // Index 0 of selectorViewAttrs is read as the label.
            val attributesArray = context.theme.obtainStyledAttributes(it, StyleableAttrIds.selectorViewAttrs, 0, 0)
            try {
                val label = attributesArray.getString(0)
                label?.let { l ->
                    binding.selectedItemTitle.text = l
                    title = l
                }
            } finally {
                // Recycling in finally returns the TypedArray even when reading the label throws.
                attributesArray.recycle()
            }
        }
    }
}
