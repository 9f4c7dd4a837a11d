package com.pelnodor.luma.ui.custom.selectorview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import databinding.SelectorViewBinding
import ui.selector.PanelState
import ui.selector.SelectorData
import app.tooltip.StyleableAttrIds

@Suppress("MagicNumber", "UNCHECKED_CAST")
class SelectorView<T : Any>(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, DEFAULT_VALUE) {

    companion object {
        private const val DEFAULT_VALUE = 0
    }

    private val binding = SelectorViewBinding.inflate(LayoutInflater.from(context), this)
    private var data: SelectorData = SelectorData(null, emptyList<Any>())
    var state: PanelState = PanelState.Closed
        private set
    /** [state] for the close action (DispatchLambda), which sets it before calling [onClose]. */
    var currentPanelState: PanelState
        get() = state
        set(value) {
            state = value
        }
    private var title: String? = null
    var onOpen: () -> Unit = {}
    var onClose: () -> Unit = {}
    var onSelectItem: (T?) -> Unit = {}

    init {
        initFromAttrs(attrs)
    }

    /**
     * Sets data for selector and attach it to text view
     * @param data selector data holding the selected item
     */
    fun setData(data: SelectorData) {
        this.data = data
        // The selected item may be a string resource id; otherwise its plain text is shown
        val text = this.data.selectedItem?.toString()?.toIntOrNull()?.let { resId ->
            runCatching { context.getString(resId) }.getOrNull()
        } ?: this.data.selectedItem?.toString()
        // With no selected item, text is null and the label is cleared.
        binding.tvTuningTypeValue.apply {
            setText(text)

            // A tap only reports onOpen; opening a panel and moving state are left to the caller,
            // since state never changes here.
            setOnClickListener {
                setUpPopup()
            }
        }
    }

    /**
     * The choices in a popup at the label, as ComplexSelectorView opens its own: opening reports [onOpen],
     * a pick is shown, stored and reported (CallbackAdapter 23), and closing reports [onClose].
     */
    fun setUpPopup() {
        val items = data.items.map { item ->
            // An item that names a string resource gives it as the row's resId, which a pick shows (CallbackAdapter 23).
            val resId = item?.toString()?.toIntOrNull()?.takeIf { runCatching { context.getString(it) }.isSuccess }
            app.project.sorting.SingleSelectionItem(item, resId, null, item == data.selectedItem, label(item))
        }
        with(ui.singleselect.SingleSelectionPopup(context)) {
            onWindowOpened = {
                state = PanelState.Opened
                onOpen()
            }
            onWindowDismissed = {
                state = PanelState.Closed
                onClose()
            }
            onFieldSelected = app.datastore.CallbackAdapter(this@SelectorView, 23)
            showAtAnchor(this@SelectorView.binding.tvTuningTypeValue, items, title)
        }
    }

    /** An item's text: its string resource when it names one, else its plain text. */
    private fun label(item: Any?): String? =
        item?.toString()?.toIntOrNull()?.let { resId -> runCatching { context.getString(resId) }.getOrNull() } ?: item?.toString()

    /** The label showing the selected value (the selection callbacks write the picked item's title there). */
    fun valueLabel(): android.widget.TextView = binding.tvTuningTypeValue

    /** The current selector data (the selection callbacks store the picked item in it). */
    fun selectorData(): SelectorData = data

    private fun initFromAttrs(attrs: AttributeSet?) {
        attrs?.let {
            val attributesArray = context.theme.obtainStyledAttributes(it, StyleableAttrIds.selectorViewAttrs, 0, 0)
            try {
                // Index 0 of selectorViewAttrs is the label; the title is stored but not read
                // again in this class.
                val label = attributesArray.getString(0)
                label?.let { l ->
                    binding.selectedItemTitle.text = l
                    title = l
                }
            } finally {
                // Recycled in finally so a failed read still frees the TypedArray.
                attributesArray.recycle()
            }
        }
    }
}
