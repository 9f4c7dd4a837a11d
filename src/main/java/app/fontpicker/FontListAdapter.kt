/*
 * Renders the font picker list, where each row is a header, an expandable font group or a single
 * font, picked per item from its CustomFont type. A group row builds its own nested
 * FontListAdapter for the group's fonts and forwards taps from it to the outer callback, so one
 * onFontSelected receives clicks from every level. The extension properties below give names to
 * the generic binding slots the rows use.
 */
package app.fontpicker

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.luma_touch.lumafusion.edu.databinding.FontGroupItemBinding
import com.luma_touch.lumafusion.edu.databinding.FontHeaderItemBinding
import com.luma_touch.lumafusion.edu.databinding.FontItemBinding
import com.pelnodor.luma.data.cache.model.title.CustomFont
import android.widget.ImageView
import android.widget.TextView
import app.ui.binding.FrameTextBinding
import app.ui.binding.GroupViewBinding
import net.cachapa.expandablelayout.ExpandableLayout

/**
 * Items are held as Any, but every bind and view-type lookup casts them to CustomFont, so only
 * CustomFont values may be submitted. In this class nested is only passed on to the child
 * adapters.
 */
class FontListAdapter(
    @JvmField val onFontSelected: (CustomFont) -> Unit,
    private val nested: Boolean,
) :
    ListAdapter<Any, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * Held in the companion, so one callback instance is shared by every adapter, the nested
         * ones included.
         */
        private val DIFF_CALLBACK: MultiTypeDiffCallback = MultiTypeDiffCallback()
    }

    /**
     * These numbers must match the cases in onCreateViewHolder: 0 is a header, 1 is a group, and
     * anything else is a font row, which covers both Font and UserFont.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position) as CustomFont) {
            is CustomFont.Header -> 0
            is CustomFont.FontGroup -> 1
            is CustomFont.Font, is CustomFont.UserFont -> 2
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SimpleRowViewHolder -> {
                holder.item.tvName.text = (getItem(position) as CustomFont.Header).name
            }
            is ListItemViewHolder -> {
                val item = getItem(position) as CustomFont.FontGroup
                val owner = holder.owner
                holder.item.apply {
                    tvName.text = item.name
                    tvName.typeface = item.typeface
                    // the group's fonts are shown in a nested list
                    val fontAdapter = FontListAdapter({ owner.onFontSelected(it) }, owner.nested)
                    rvFont.adapter = fontAdapter
                    rvFont.layoutManager = LinearLayoutManager(rvFont.context)
                    rvFont.addItemDecoration(FontListDivider(rvFont.context, true))
                    // The state is set without animation, so a recycled row shows the group's
                    // stored state at once; only the tap below animates.
                    if (item.expanded) {
                        laySubfonts.setExpanded(true, false)
                        ivIcon.rotation = 90f
                    } else {
                        ivIcon.rotation = 0f
                        laySubfonts.setExpanded(false, false)
                    }
                    // A fresh copy is submitted because mergeFontGroup refills fontList in place,
                    // and ListAdapter does nothing when it is handed the same list instance again,
                    // so the new fonts would not appear.
                    fontAdapter.submitList(item.fontList.toList())
                    layItem.setOnClickListener {
                        // The flag is written to the item itself, so the state survives rebinding.
                        // The group is then reported to the callback, and handleFontType answers
                        // by loading that group's fonts.
                        item.expanded = !item.expanded
                        laySubfonts.setExpanded(item.expanded, true)
                        ivIcon.rotation = if (item.expanded) 90f else 0f
                        owner.onFontSelected(item)
                    }
                }
            }
            is RowViewHolder -> {
                val font = getItem(position) as CustomFont
                holder.item.apply {
                    tvName.text = font.name
                    tvName.typeface = font.typeFace
                    // Each font row reports its own item, which handleFontType turns into a
                    // FontSelectEvent.
                    root.setOnClickListener { holder.owner.onFontSelected(font) }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> {
                SimpleRowViewHolder(FontHeaderItemBinding.inflate(inflater, parent, false))
            }
            1 -> {
                ListItemViewHolder(this, FontGroupItemBinding.inflate(inflater, parent, false))
            }
            else -> {
                RowViewHolder(this, FontItemBinding.inflate(inflater, parent, false))
            }
        }
    }
}

// The views of the font list rows under their layout ids (font_item, font_header_item: the label;
// font_group_item: the slots of GroupViewBinding in the order FontGroupItemBinding.asGroupView fills them).

val FrameTextBinding.tvName: TextView
    get() = label

val GroupViewBinding.layItem: android.view.View
    get() = firstView

val GroupViewBinding.ivIcon: ImageView
    get() = secondView as ImageView

val GroupViewBinding.tvName: TextView
    get() = thirdView as TextView

val GroupViewBinding.laySubfonts: ExpandableLayout
    get() = fourthView as ExpandableLayout

val GroupViewBinding.rvFont: RecyclerView
    get() = fifthView as RecyclerView

/** The adapter the row belongs to. */
val ListItemViewHolder.owner: FontListAdapter
    get() = adapter

/**
 * Same as ListItemViewHolder.owner, for single font rows. For rows inside a group the owner is the
 * nested adapter, whose callback passes the click up.
 */
val RowViewHolder.owner: FontListAdapter
    get() = adapter
