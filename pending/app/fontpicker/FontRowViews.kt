package app.fontpicker

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FrameTextBinding
import app.ui.binding.GroupViewBinding
import net.cachapa.expandablelayout.ExpandableLayout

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

val RowViewHolder.owner: FontListAdapter
    get() = adapter
