/*
 * Binds one FilterItem to a row of the filter list. It shows the selection divider and the title,
 * and loads the thumbnail through the adapter's Glide manager. It also attaches the click and
 * long-press handlers, which receive the adapter so they can act on the tapped item. The generic
 * accept entry point and bindFilter both pass the item to bindItem, so every bind follows the same
 * path.
 */
package app.filter.adjust

import android.view.View
import app.garvato.LongClickListener
import app.ui.binding.RelativeViewBinding
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter
import com.pelnodor.luma.domain.entity.filters.video.lut.LutFilterType
import lorlelia.ItemLongClickListener
import app.videofilter2.FilterItem
import ui.click.BaseViewHolder
import ui.click.ViewClickListener

internal class FilterItemViewHolder(
    val adapter: FilterAdapter,
    @JvmField val binding: RelativeViewBinding,
) : BaseViewHolder<Any>(binding.root) {

    companion object {
        /**
         * View type constant that identifies this holder's row kind.
         */
        const val ITEM_VIEW_TYPE = 0
    }

    /** [bindItem] under the name FilterListAdapter (Java) calls. */
    fun bindFilter(item: FilterItem) = bindItem(item)

    fun bindItem(item: FilterItem) {
        // Both branches set the divider's visibility, so a recycled row never keeps the divider
        // from an earlier item.
        if (item.isSelected) {
            binding.divider.visibility = View.VISIBLE
        } else {
            binding.divider.visibility = View.GONE
        }
        binding.title.setText(item.title)

        // The placeholder shows while the thumbnail loads and the error drawable replaces it if
        // loading fails. waitForLayout makes the target wait for the image view's layout before
        // sizing the request.
        adapter.glideManager
            .load(item.thumb)
            .placeholder(R.drawable.ic_black_rect)
            .error(R.drawable.ic_place_holder)
            .into(binding.image)
            .waitForLayout()

        // A new click listener is built on each bind, so the row always refers to the item it
        // currently shows.
        val clickListener = ViewClickListener(24, adapter, item)
        binding.secondaryRoot.setOnClickListener(clickListener)

        // User filters and custom LUTs get their own long-press handler
        when (val videoFilter = item.videoFilter) {
            is VideoFilter.UserFilter -> {
                // For a user filter, the long-press handler receives the whole FilterItem and this
                // holder.
                val longClickListener = ItemLongClickListener(adapter, this, item, 3)
                binding.secondaryRoot.setOnLongClickListener(longClickListener)
            }

            is VideoFilter.LutFilter -> {
                // For a custom LUT, the handler receives the Custom type instead of the item.
                // Other LUT types get the plain LongClickListener.
                if (videoFilter.type is LutFilterType.Custom) {
                    val longClickListener = ItemLongClickListener(
                        adapter, this, videoFilter.type as LutFilterType.Custom, 4
                    )
                    binding.secondaryRoot.setOnLongClickListener(longClickListener)
                } else {
                    binding.secondaryRoot.setOnLongClickListener(LongClickListener(4))
                }
            }

            else -> {
                // Every branch sets a long-press handler, so a recycled row never keeps the
                // handler of a previous item.
                binding.secondaryRoot.setOnLongClickListener(LongClickListener(4))
            }
        }
    }

    override fun accept(item: Any) {
        // The cast throws if anything other than a FilterItem is bound.
        bindItem(item as FilterItem)
    }
}
